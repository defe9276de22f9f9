/*
 * Inflates the movie details layout and builds a MovieDetailsBinding from it. invoke always
 * inflates without attaching, adds the view to the parent itself when the caller asks for that,
 * and then looks up each required child by id in a fixed order. When every lookup succeeds, it
 * wraps the root, cast to RelativeLayout, together with the views it found. The first missing view
 * ends the lookups and raises a NullPointerException that names that view's resource.
 */
package com.cyleto.ui.vod.movies.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import databinding.MovieDetailsBinding;

import kotlin.jvm.functions.Function3;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MovieDetailBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final MovieDetailBindingInflater INSTANCE = new MovieDetailBindingInflater();

    public MovieDetailBindingInflater() {
        // This metadata names MovieDetailsBinding.inflate, but invoke below does the inflation and
        // the view lookups itself and never calls that method.
        super(3, MovieDetailsBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyleto/ui/vod/databinding/FragmentMovieDetailsBinding;",
                0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // The inflater must not be null; the parent is passed on unchecked and may be null while
        // attachToParent is false.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot is false even when attachToParent is true, so inflate returns the layout
        // root rather than the parent, and the lookups below run against that root.
        View inflated = layoutInflater.inflate(com.tv.zizo.R.layout.fragment_movie_details, viewGroup, false);
        if (attachToParent) {
            // Attaching after inflation honours the caller's request while inflated still refers
            // to the layout root.
            viewGroup.addView(inflated);
        }

        // Tracks the id of the view being looked up, for the error message.
        int missingId = com.tv.zizo.R.id.add_to_favorite_button;
        // findChildViewById searches only below the inflated root. Each cast assumes the layout
        // declares that view type; a different type throws ClassCastException rather than the
        // missing-view error.
        ExtendedFloatingActionButton addToFavoriteButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(inflated,
                com.tv.zizo.R.id.add_to_favorite_button);
        // Lookups run in a fixed order and stop at the first missing view, so only that one is
        // reported: if movieTitle is absent, missingId holds its id and later views are never checked.
        if (addToFavoriteButton != null) {
            missingId = com.tv.zizo.R.id.error_text;
            TextView errorText = (TextView) ViewBindings.findChildViewById(inflated, com.tv.zizo.R.id.error_text);
            if (errorText != null) {
                missingId = com.tv.zizo.R.id.movieCover;
                ImageView movieCover = (ImageView) ViewBindings.findChildViewById(inflated, com.tv.zizo.R.id.movieCover);
                if (movieCover != null) {
                    missingId = com.tv.zizo.R.id.movie_cover_layer;
                    View movieCoverLayer = ViewBindings.findChildViewById(inflated, com.tv.zizo.R.id.movie_cover_layer);
                    if (movieCoverLayer != null) {
                        missingId = com.tv.zizo.R.id.movieDescription;
                        TextView movieDescription = (TextView) ViewBindings.findChildViewById(inflated,
                                com.tv.zizo.R.id.movieDescription);
                        if (movieDescription != null) {
                            missingId = com.tv.zizo.R.id.movie_poster;
                            ImageView moviePoster = (ImageView) ViewBindings.findChildViewById(inflated,
                                    com.tv.zizo.R.id.movie_poster);
                            if (moviePoster != null) {
                                missingId = com.tv.zizo.R.id.movieTitle;
                                TextView movieTitle = (TextView) ViewBindings.findChildViewById(inflated,
                                        com.tv.zizo.R.id.movieTitle);
                                if (movieTitle != null) {
                                    missingId = com.tv.zizo.R.id.parent_view;
                                    ConstraintLayout parentView = (ConstraintLayout) ViewBindings.findChildViewById(inflated,
                                            com.tv.zizo.R.id.parent_view);
                                    if (parentView != null) {
                                        // For example, if every view up to parentView is found but
                                        // playButton is absent, missingId was just set to
                                        // playButton's id, control leaves all the enclosing ifs,
                                        // and the error reports playButton.
                                        missingId = com.tv.zizo.R.id.playButton;
                                        ExtendedFloatingActionButton playButton = (ExtendedFloatingActionButton) ViewBindings
                                                .findChildViewById(inflated, com.tv.zizo.R.id.playButton);
                                        if (playButton != null) {
                                            missingId = com.tv.zizo.R.id.poster_card_view;
                                            CardView posterCardView = (CardView) ViewBindings.findChildViewById(inflated,
                                                    com.tv.zizo.R.id.poster_card_view);
                                            if (posterCardView != null) {
                                                missingId = com.tv.zizo.R.id.progress_bar;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflated,
                                                        com.tv.zizo.R.id.progress_bar);
                                                if (progressBar != null) {
                                                    // The root cast requires the layout's top-level view
                                                    // to be a RelativeLayout, and the arguments must
                                                    // keep the order of MovieDetailsBinding's
                                                    // constructor.
                                                    return new MovieDetailsBinding((RelativeLayout) inflated, addToFavoriteButton, errorText, movieCover, movieDescription, moviePoster, movieTitle, parentView, playButton, progressBar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; the message names the last id assigned to
        // missingId.
        String resourceName = inflated.getResources().getResourceName(missingId);
        // getResourceName returns the full package, type and entry name of the id, so the message
        // identifies the exact view; if the id has no resource it throws
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
