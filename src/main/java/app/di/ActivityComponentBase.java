package app.di;

/**
 * Base for ActivityRetainedCImpl, which supplies a() and b().
 */
public abstract class ActivityComponentBase
    implements
        ne.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        se.a_2
{
}
