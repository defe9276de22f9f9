package app.di;

/**
 * Base for ActivityRetainedCImpl, which supplies a() and b().
 */
public abstract class ActivityComponentBase
    implements
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        se.a_2
{
}
