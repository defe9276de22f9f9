package app.di;

/**
 * Joins AppInjector with the retained-component interfaces; it declares no members of its own.
 */
public abstract class ActivityRetainedComponentBase
    implements 
            AppInjector,
            dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            dagger.hilt.internal.GeneratedComponent
{
}
