/*
 * Injection target that BaseHiltFragment casts its generated component to on first attach.
 */
package app.ui.fragment;

import com.cyleto.ui.vod.series.main.MainSeriesFragment;

public interface MainSeriesFragmentInjector {
    void inject(MainSeriesFragment fragment);
}
