/*
 * Models the kinds of entries a home screen can hold as subclasses of one abstract HomeItem: a
 * category with a name and link, a movie or series to continue watching, a plain movie or series,
 * and an empty placeholder. Every subclass with fields is an immutable value whose equals,
 * hashCode and toString use all of its fields, so two separately built items with the same field
 * values compare equal. The placeholder is one shared object, also reachable as None, and is
 * compared by identity.
 */
package app.content;



import java.util.List;

import app.model.series.EpisodeList;

import kotlin.jvm.internal.Intrinsics;

public abstract class HomeItem {

    public static final class AllCategory extends HomeItem {
        public final String categoryLink;
        public final String categoryName;

        public AllCategory(String categoryName, String categoryLink) {
            this.categoryName = categoryName;
            this.categoryLink = categoryLink;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AllCategory)) {
                return false;
            }
            AllCategory allCategory = (AllCategory) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise falls back to the first
            // value's equals.
            return Intrinsics.areEqual(this.categoryName, allCategory.categoryName) && Intrinsics.areEqual(this.categoryLink, allCategory.categoryLink);
        }

        /**
         * The hash is the link hash plus 31 times the name hash, so it agrees with equals; for
         * name "a" (97) and link "b" (98) the result is 98 + 97*31 = 3105.
         */
        public int hashCode() {
            return this.categoryLink.hashCode() + (this.categoryName.hashCode() * 31);
        }

        public String toString() {
            // The printed prefix is All( rather than the class name, so searching logs by class
            // name will not find it.
            StringBuilder sb = new StringBuilder("All(categoryName=");
            sb.append(this.categoryName);
            sb.append(", categoryLink=");
            return sb.append(this.categoryLink).append(')').toString();
        }
    }

    /**
     * An in-progress movie: the stream url, its subtitle list, and the saved position and total
     * duration as longs.
     */
    public static final class ContinueWatchingMovie extends HomeItem {
        public final long duration;
        public final long position;
        public final List<Subtitle> subtitle;
        public final String url;

        public ContinueWatchingMovie(String url, List<Subtitle> subtitle, long position, long duration) {
            // A null url fails with an exception before any field is set, while subtitle, position
            // and duration are stored as given.
            Intrinsics.checkNotNull(url, "url");
            this.url = url;
            this.subtitle = subtitle;
            this.position = position;
            this.duration = duration;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ContinueWatchingMovie)) {
                return false;
            }
            ContinueWatchingMovie continueWatchingMovie = (ContinueWatchingMovie) obj;
            // Lists compare element by element through their own equals, and the two longs compare
            // by value.
            return Intrinsics.areEqual(this.url, continueWatchingMovie.url) && Intrinsics.areEqual(this.subtitle, continueWatchingMovie.subtitle) && this.position == continueWatchingMovie.position && this.duration == continueWatchingMovie.duration;
        }

        /**
         * Folds the four fields in order with multiplier 31; each long contributes its high 32
         * bits xor its low 32 bits, so position 5 adds 5 and a value of 2^32 adds 1.
         */
        public int hashCode() {
            int urlHash = this.url.hashCode() * 31;
            int subtitleHash = this.subtitle.hashCode();
            long position = this.position;
            long duration = this.duration;
            return ((((urlHash + subtitleHash) * 31) + ((int) (position ^ (position >>> 32)))) * 31) + ((int) (duration ^ (duration >>> 32)));
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("CwMovie(url=");
            sb.append(this.url);
            sb.append(", subtitle=");
            sb.append(this.subtitle);
            sb.append(", position=");
            sb.append(this.position);
            sb.append(", duration=");
            sb.append(this.duration);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * A series to continue, keyed by season text and carrying a list of EpisodeList values.
     */
    public static final class ContinueWatchingSeries extends HomeItem {
        public final String season;
        public final List<EpisodeList> seasonList;

        public ContinueWatchingSeries(String season, List<EpisodeList> seasonList) {
            Intrinsics.checkNotNull(season, "season");
            this.season = season;
            this.seasonList = seasonList;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ContinueWatchingSeries)) {
                return false;
            }
            ContinueWatchingSeries continueWatchingSeries = (ContinueWatchingSeries) obj;
            return Intrinsics.areEqual(this.season, continueWatchingSeries.season) && Intrinsics.areEqual(this.seasonList, continueWatchingSeries.seasonList);
        }

        public int hashCode() {
            int seasonHash = this.season.hashCode() * 31;
            // The season hash times 31 plus the list hash covers exactly the two fields that
            // equals compares.
            return seasonHash + this.seasonList.hashCode();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("CwSeries(season=");
            sb.append(this.season);
            sb.append(", seasonList=");
            sb.append(this.seasonList);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * It has no fields and no equals override, so comparisons are by identity and match only
     * INSTANCE, the same object None points to.
     */
    public static final class EmptyItem extends HomeItem {
        public static final EmptyItem INSTANCE = new EmptyItem();
    }

    public static final class Movie2 extends HomeItem {
        public final String url;
        public final List<Subtitle> subtitle;

        public Movie2(String url, List<Subtitle> subtitle) {
            // Both url and subtitle must be non-null, and either null fails with an exception.
            Intrinsics.checkNotNull(url, "url");
            Intrinsics.checkNotNull(subtitle, "subtitle");
            this.url = url;
            this.subtitle = subtitle;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Movie2)) {
                return false;
            }
            Movie2 movie2 = (Movie2) obj;
            return Intrinsics.areEqual(this.url, movie2.url) && Intrinsics.areEqual(this.subtitle, movie2.subtitle);
        }

        public int hashCode() {
            // Uses the same scheme as AllCategory: the subtitle list hash plus 31 times the url
            // hash.
            return this.subtitle.hashCode() + (this.url.hashCode() * 31);
        }

        public String toString() {
            // The printed prefix is Movie( rather than Movie2(.
            StringBuilder sb = new StringBuilder("Movie(url=");
            sb.append(this.url);
            sb.append(", subtitle=");
            sb.append(this.subtitle);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class Series2 extends HomeItem {
        public final String season;

        public Series2(String season) {
            Intrinsics.checkNotNull(season, "season");
            this.season = season;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Two Series2 items are equal exactly when their season strings are equal, and
            // hashCode returns the season's own hash to match.
            return (obj instanceof Series2) && Intrinsics.areEqual(this.season, ((Series2) obj).season);
        }

        public int hashCode() {
            return this.season.hashCode();
        }

        public String toString() {
            // The printed prefix is Series( rather than Series2(.
            return new StringBuilder("Series(season=").append(this.season).append(')').toString();
        }
    }

    /** The empty item, under the name the cards compare with. */
    public static final EmptyItem None = EmptyItem.INSTANCE;
}
