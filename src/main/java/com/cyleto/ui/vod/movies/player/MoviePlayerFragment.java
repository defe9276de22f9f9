/*
 * Plays a movie in the shared VOD player base class, taking all movie data from a
 * MovieDetailViewModel held in the hosting activity's store. setupViews and setupObservers send
 * the movie's subtitles and stream URL to the player view model as events, and initPlayerView
 * shows the movie name as the title. saveWatchProgress reports the player's position and duration
 * back to the detail view model. When the navigation arguments ask to resume,
 * onPlaybackStateChanged seeks to the stored position once, with shouldRestorePosition as a
 * one-shot flag.
 */
package com.cyleto.ui.vod.movies.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.cyleto.domain.model.vod.movie.Movie;
import com.cyleto.ui.vod.movies.detail.MovieDetailViewModel;

import app.content.Subtitle;


import app.ui.base.FragmentUtils;

import androidx.navigation.NavArgsLazy;

import java.util.List;

import kotlin.jvm.internal.Reflection;

import movieargs.MoviePlayerFragmentArgs;

import detailevents.MovieDetailsEvent;


import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;

import ui.vod.player.BaseVodPlayerFragment;
import ui.vod.player.PlayerViewModel;

import ui.vod.events.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;

public final class MoviePlayerFragment extends BaseVodPlayerFragment {
    public final NavArgsLazy<MoviePlayerFragmentArgs> navArgs;
    public final ViewModelLazy<MovieDetailViewModel> movieDetailViewModel;
    /**
     * Starts true and is cleared on the first playback state change when resume is requested, so
     * the stored position is applied at most once per fragment instance.
     */
    public boolean shouldRestorePosition;
    
    public MoviePlayerFragment() {
        super();
        // Arguments are read from the fragment bundle on first access, and reading navArgs while
        // the fragment has no arguments throws IllegalStateException.
        this.navArgs = new NavArgsLazy<MoviePlayerFragmentArgs>(Reflection.getOrCreateKotlinClass(MoviePlayerFragmentArgs.class), () -> {
            Bundle arguments = this.getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + this + " has null arguments");
            }
            return arguments;
        });
        // The store and factory both come from the activity, so this fragment shares the
        // MovieDetailViewModel instance with other fragments of the same activity that use the
        // activity store.
        this.movieDetailViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MovieDetailViewModel.class), () -> FragmentUtils.requireActivityViewModelStore(this, "requireActivity().viewModelStore"), () -> FragmentUtils.requireActivityViewModelFactory(this, "requireActivity().defaultViewModelProviderFactory"));
        this.shouldRestorePosition = true;
    }
    
    public final MovieDetailViewModel getMovieDetailViewModel() {
        return this.movieDetailViewModel.getValue();
    }
    
    @Override
    public final void setupViews() {
        // Reads the current UI state once, so if the movie is absent or has no subtitle list, no
        // SubtitlesLoaded event is sent.
        final Movie movie = this.getMovieDetailViewModel().uiState.getValue().movie;
        List<Subtitle> subtitle;
        if (movie != null) {
            subtitle = movie.getSubtitle();
        }
        else {
            subtitle = null;
        }
        if (subtitle != null) {
            this.getPlayerViewModel().onEvent(new PlayerEvent.SubtitlesLoaded(subtitle));
        }
    }
    
    @Override
    public final void setupObservers() {
        final PlayerViewModel playerViewModel = this.getPlayerViewModel();
        final Movie movie = this.getMovieDetailViewModel().uiState.getValue().movie;
        String url;
        if (movie != null) {
            url = movie.getUrl();
        }
        else {
            url = null;
        }
        // A missing movie or URL becomes an empty string, so UrlLoaded is sent on every call, even
        // when there is nothing to play.
        if (url == null) {
            url = "";
        }
        playerViewModel.onEvent(new PlayerEvent.UrlLoaded(url));
    }
    
    @Override
    public final void saveWatchProgress() {
        // Without a player, duration falls back to 1 and position to 0, and a position of 0 fails
        // the two-second check below, so nothing is saved.
        long duration;
        if (this.getPlayerWrapper().player != null) {
            duration = ((SimpleExoPlayer) this.getPlayerWrapper().player).getDuration();
        }
        else {
            duration = 1L;
        }
        long currentPosition;
        if (this.getPlayerWrapper().player != null) {
            currentPosition = ((SimpleExoPlayer) this.getPlayerWrapper().player).getCurrentPosition();
        }
        else {
            currentPosition = 0L;
        }
        // Progress is only saved once playback has passed two seconds.
        if (currentPosition > 2000L) {
            this.getMovieDetailViewModel().onAction(new MovieDetailsEvent.PositionChanged(currentPosition, duration));
        }
    }
    
    @Override
    public final void onPlaybackStateChanged() {
        // Reads the view model's movie value rather than the uiState snapshot used by the other
        // methods.
        if (this.shouldRestorePosition && this.navArgs.getValue().resumePlayback) {
            final Movie movie = this.getMovieDetailViewModel().movie.getValue();
            if (movie != null) {
                final long position = movie.getPosition();
                final Player player = (SimpleExoPlayer) this.getPlayerWrapper().player;
                if (player != null) {
                    player.seekTo(position);
                }
            }
            // The flag is cleared even when the movie or the player is null, so a later state
            // change does not retry the seek.
            this.shouldRestorePosition = false;
        }
    }
    
    @Override
    public final void initPlayerView() {
        final TextView titleText = this.getBinding().titleText;
        final Movie movie = this.getMovieDetailViewModel().uiState.getValue().movie;
        // With no movie, the title text is set to null.
        titleText.setText(movie != null ? movie.getName() : null);
    }
    
    @Override
    public final boolean onKeyEvent(final KeyEvent keyEvent, final Activity activity) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // While the side panel shows, Back only hides it and is consumed. Otherwise the base class
        // handles the key.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && this.getBinding().sidePanel.isShowing()) {
            this.getBinding().sidePanel.hide();
            return true;
        }
        return super.onKeyEvent(keyEvent, activity);
    }
}
