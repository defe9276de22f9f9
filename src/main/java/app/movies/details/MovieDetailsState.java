/*
 * Value holder for the movie details screen, pairing a UiState with the Movie shown, where the
 * movie may be null. Instances compare by value, so two holders with equal state and equal movie
 * are equal and hash alike.
 */
package app.movies.details;

import app.ui.state.UiState;

import kotlin.jvm.internal.Intrinsics;

import com.cyleto.domain.model.vod.movie.Movie;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The default constructors set state to Loading and movie to null.
 */
public final class MovieDetailsState {
    public final UiState state;
    public final Movie movie;

    public MovieDetailsState(UiState state, Movie movie) {
        this.state = state;
        this.movie = movie;
    }

    /**
     * The no-argument constructor reaches this one with mask 3, one bit for each defaulted
     * argument; the passed state and movie are not read.
     */
    public MovieDetailsState(UiState state, Movie movie, int mask, DefaultConstructorMarker marker) {
        this.state = UiState.Loading.INSTANCE;
        this.movie = null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MoviesDetailsState(state=");
        sb.append(this.state);
        sb.append(", movie=");
        sb.append(this.movie);
        sb.append(')');
        return sb.toString();
    }

    public MovieDetailsState() {
        this(null, null, 3, null);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier, and a null movie adds 0: a state hash of 2 with no movie
        // gives 62.
        int result = this.state.hashCode() * 31;
        Movie movie = this.movie;
        return result + (movie == null ? 0 : movie.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MovieDetailsState)) return false;
        MovieDetailsState that = (MovieDetailsState) other;
        // areEqual counts two nulls as equal, so two states that both lack a movie still match.
        if (!Intrinsics.areEqual(this.state, that.state)) return false;
        if (!Intrinsics.areEqual(this.movie, that.movie)) return false;
        return true;
    }

    /** The state under the name the details screen reads. */
    public final UiState getUiState() {
        return this.state;
    }
}
