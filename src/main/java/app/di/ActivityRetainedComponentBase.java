package app.di;

/**
 * Joins AppInjector with the retained-component interfaces; it declares no members of its own.
 */
public abstract class ActivityRetainedComponentBase
    implements 
            AppInjector,
            oe.a_2.a_3, 
            dagger.hilt.android.internal.managers.c_2.a_2,
            se.a_2
{
}
