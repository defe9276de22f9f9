/*
 * Keeps the movie details views as passed to the constructor and pairs each one with a role-named
 * getter. Every getter returns its final field itself, never a copy, so work done through a getter
 * or through the field reaches the same view.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * View binding of the movie details screen (fragment_movie_details), built by
 * MovieDetailBindingInflater. The getters give the views under the names the details collectors
 * read.
 */
public final class MovieDetailsBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ExtendedFloatingActionButton addToFavoriteButton;
    public final TextView errorText;
    public final ImageView movieCover;
    public final TextView movieDescription;
    public final ImageView moviePoster;
    public final TextView movieTitle;
    public final ConstraintLayout parentView;
    public final ExtendedFloatingActionButton playButton;
    public final ProgressBar progressBar;

    /**
     * No lookups or null checks: views are taken as the caller built them, and a null argument
     * makes the matching field and getter return null.
     */
    public MovieDetailsBinding(RelativeLayout rootView, ExtendedFloatingActionButton addToFavoriteButton,
            TextView errorText, ImageView movieCover, TextView movieDescription, ImageView moviePoster,
            TextView movieTitle, ConstraintLayout parentView, ExtendedFloatingActionButton playButton,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.addToFavoriteButton = addToFavoriteButton;
        this.errorText = errorText;
        this.movieCover = movieCover;
        this.movieDescription = movieDescription;
        this.moviePoster = moviePoster;
        this.movieTitle = movieTitle;
        this.parentView = parentView;
        this.playButton = playButton;
        this.progressBar = progressBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public TextView getErrorView() {
        return errorText;
    }

    /**
     * The content view is parentView rather than rootView, so changes made to the content leave
     * the root itself untouched.
     */
    public ConstraintLayout getContentView() {
        return parentView;
    }

    public ProgressBar getLoadingView() {
        return progressBar;
    }

    public TextView getTitleView() {
        return movieTitle;
    }

    public TextView getDescriptionView() {
        return movieDescription;
    }

    public ExtendedFloatingActionButton getFavoriteButton() {
        return addToFavoriteButton;
    }

    public ImageView getCoverImage() {
        return movieCover;
    }

    /**
     * Poster and cover are separate ImageViews, so loading one image does not touch the other.
     */
    public ImageView getPosterImage() {
        return moviePoster;
    }

    /**
     * Returns playButton, the same ExtendedFloatingActionButton instance.
     */
    public ExtendedFloatingActionButton getPlayLabel() {
        return playButton;
    }
}
