/*
 * One click listener shared by four fragments, choosing its action by branch. Branch 0 navigates
 * with MovieDirections built from the current movie, 1 toggles the series favorite, 2 moves to the
 * next episode, and any other value finishes the activity from the failure screen. The fragment is
 * cast to the type its branch expects, so a mismatched branch throws ClassCastException on click.
 */
package app.movies.detail;

import androidx.navigation.fragment.NavHostFragment;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.model.series.Episode;

import com.cyleto.domain.model.vod.movie.Movie;
import com.cyleto.ui.vod.movies.detail.MovieDetailsFragment;
import com.cyleto.ui.vod.series.detail.SeriesDetailsFragment;
import com.cyleto.ui.vod.series.player.SeriesPlayerFragment;
import com.cyleto.zmtv.fail.FailureFragment;

import kotlin.jvm.internal.Intrinsics;


import moviesnav.MovieDirections;


import event.SeriesDetailsEvent;

import playerevents.SeriesPlayerEvent;




public final class FragmentClickListener implements View.OnClickListener {
    public final int branch;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                MovieDetailsFragment movieDetailsFragment = (MovieDetailsFragment) this.fragment;
                Intrinsics.checkNotNullParameter(movieDetailsFragment, "this$0");
                Movie movie = movieDetailsFragment.getViewModel().uiState.getValue().movie;
                // With no movie in the UI state yet, the click does nothing.
                if (movie != null) {
                    String id = movie.getId();
                    boolean fromDeepLink = movieDetailsFragment.getNavArgs().fromDeepLink;
                    Intrinsics.checkNotNullParameter(id, "movieId");
                    // The id comes from the loaded movie, while both flags are copied from the
                    // fragment's own navigation arguments.
                    MovieDirections directions = new MovieDirections(id, fromDeepLink, movieDetailsFragment.getNavArgs().shouldSeekPlayer);
                    NavHostFragment.findNavController(movieDetailsFragment).navigate(directions);
                }
                return;
            case 1:
                SeriesDetailsFragment seriesDetailsFragment = (SeriesDetailsFragment) this.fragment;
                Intrinsics.checkNotNullParameter(seriesDetailsFragment, "this$0");
                seriesDetailsFragment.getViewModel().onEvent(SeriesDetailsEvent.ToggleFavorite.INSTANCE);
                return;
            case 2:
                SeriesPlayerFragment seriesPlayerFragment = (SeriesPlayerFragment) this.fragment;
                Intrinsics.checkNotNullParameter(seriesPlayerFragment, "this$0");
                // nextIndex is the selected index plus one; with three episodes and index 2
                // selected it is 3, which fails the bound check, so a click on the last episode
                // does nothing.
                int nextIndex = seriesPlayerFragment.getSeriesViewModel().getDetailsState().getValue().selectedEpisodeIndex + 1;
                if (nextIndex < seriesPlayerFragment.getSeriesViewModel().getEpisodes().getValue().size()) {
                    Episode episode = seriesPlayerFragment.getSeriesViewModel().getEpisodes().getValue().get(nextIndex);
                    // Steps run in order: select the episode, set its subtitle, then send the
                    // link, so state is in place before playback starts.
                    seriesPlayerFragment.getSeriesViewModel().onEvent(new SeriesDetailsEvent.SelectEpisode(nextIndex));
                    seriesPlayerFragment.getPlayerViewModel().onAction(new SeriesPlayerEvent.SubtitlesLoaded(episode.subtitle));
                    seriesPlayerFragment.getPlayerViewModel().onAction(new SeriesPlayerEvent.EpisodeSelected(episode.link));
                }
                return;
            default:
                FailureFragment failureFragment = (FailureFragment) this.fragment;
                Intrinsics.checkNotNullParameter(failureFragment, "this$0");
                // Finishes the host activity rather than popping only this fragment.
                failureFragment.requireActivity().finish();
                return;
        }
    }
}
