/*
 * Carries a series listing: a count, an id, a name, limit and next kept as strings, and the Series
 * content list. The constructor rejects a null for any of the five reference fields, which lets
 * hashCode call hashCode on each of them without null checks. equals and hashCode cover all six
 * fields, so two responses are equal only when every field matches.
 */
package app.model.series;


import com.cyleto.domain.model.vod.series.Series;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesListResponse {
    public final int count;
    public final String id;
    public final String limit;
    public final String name;
    public final String next;
    public final List<Series> content;

    public SeriesListResponse(int count, String id, String limit, String name, String next, List<Series> content) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(limit, "limit");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(next, "next");
        Intrinsics.checkNotNullParameter(content, "content");
        this.count = count;
        this.id = id;
        this.limit = limit;
        this.name = name;
        this.next = next;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SeriesListResponse)) return false;

        SeriesListResponse response = (SeriesListResponse) o;

        if (!(this.count == response.count))
            return false;
        if (!Intrinsics.areEqual(this.id, response.id)) return false;
        if (!Intrinsics.areEqual(this.limit, response.limit))
            return false;
        if (!Intrinsics.areEqual(this.name, response.name))
            return false;
        if (!Intrinsics.areEqual(this.next, response.next))
            return false;
        return Intrinsics.areEqual(this.content, response.content);
    }

    @Override
    public int hashCode() {
        // Starts from count and folds in id, limit, name, next and content in that order with
        // multiplier 31. For example, count 2 and an id hashing to 5 give 31*2+5 = 67 before limit
        // is added.
        var result = this.count;
        result = 31 * result + this.id.hashCode();
        result = 31 * result + this.limit.hashCode();
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.next.hashCode();
        result = 31 * result + this.content.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SeriesListResponse(count=" + this.count + ", id=" + this.id + ", limit=" + this.limit + ", name=" + this.name + ", next=" + this.next + ", content=" + this.content + ')';
    }
}
