package app.di;

/**
 * Joins AppInjector with the retained-component interfaces; it declares no members of its own.
 */
public abstract class ActivityRetainedComponentBase
    implements 
            AppInjector,
            oe.a_2.a_3, 
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            se.a_2
{
}
