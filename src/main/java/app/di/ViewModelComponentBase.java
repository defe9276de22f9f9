package app.di;

/**
 * Base for ViewModelCImpl; it declares no members of its own.
 */
public abstract class ViewModelComponentBase
    implements
        ActivityInjector,
        qe.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2,
        se.a_2
{
}
