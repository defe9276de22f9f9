/*
 * Declares the injection hook that HiltBaseFragment calls once, on first attach, with a
 * MovieDetailsFragment.
 */
package app.movies.detail;

import com.cyleto.ui.vod.movies.detail.MovieDetailsFragment;

public interface FragmentInjector {
    void inject(MovieDetailsFragment fragment);
}
