/*
 * Immutable pair of a MovieHomeItem list and a movieList string, with a Lombok constructor and
 * toString; equals compares both fields using the null-tolerant Intrinsics.areEqual.
 */
package movie.model;

import app.content.MovieHomeItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@ToString
public final class MovieResponse {

    public final List<MovieHomeItem> movieHome;
    public final String movieList;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MovieResponse)) {
            return false;
        }
        MovieResponse other = (MovieResponse) o;
        if (!Intrinsics.areEqual(movieHome, other.movieHome)) {
            return false;
        }
        if (!Intrinsics.areEqual(movieList, other.movieList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Result is movieHome.hashCode() * 31 + movieList.hashCode(); a null in either field
        // throws here even though equals accepts nulls.
        int result = movieHome.hashCode() * 31;
        return movieList.hashCode() + result;
    }
}
