package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Base for ActivityRetainedCImpl, which supplies activityComponentBuilder() and getActivityRetainedLifecycle().
 */
public abstract class ActivityComponentBase
    implements
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent
{
}
