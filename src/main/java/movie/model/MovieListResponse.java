/*
 * Immutable value holder for a page of movies: count, id, limit, name, next and a Movie list, with
 * a Lombok all-arguments constructor and toString. equals compares all six fields and uses the
 * null-tolerant Intrinsics.areEqual for the references. hashCode folds the same fields with a
 * multiplier of 31.
 */
package movie.model;



import kotlin.jvm.internal.Intrinsics;

import com.cyleto.domain.model.vod.movie.Movie;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@ToString
public final class MovieListResponse {

    public final int count;
    public final String id;
    public final String limit;
    public final String name;
    public final String next;
    public final List<Movie> content;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MovieListResponse)) {
            return false;
        }
        MovieListResponse other = (MovieListResponse) o;
        if (count != other.count) {
            return false;
        }
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(limit, other.limit)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(next, other.next)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, other.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With count 2 the seed is 62; each string's hash is added and the sum is multiplied by
        // 31, and content's hash is added last with no multiply.
        int result = count * 31;
        // Unlike equals, this calls hashCode on every reference, so a null id, limit, name, next
        // or content throws NullPointerException.
        result = (result + id.hashCode()) * 31;
        result = (result + limit.hashCode()) * 31;
        result = (result + name.hashCode()) * 31;
        result = (result + next.hashCode()) * 31;
        return content.hashCode() + result;
    }
}
