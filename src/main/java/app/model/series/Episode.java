/*
 * Holds one episode's number, link and subtitles, plus a playback position and duration that can
 * be changed. equals and hashCode cover episode, link, subtitle, position and duration, so two
 * instances match only when all five agree. number is not compared, but it is always set to the
 * same value as episode.
 */
package app.model.series;

import app.content.Subtitle;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Episode {
    public final int episode;
    /** The episode number, under the name the episode list reads. */
    public final int number;
    public final String link;
    public final List<Subtitle> subtitle;
    /**
     * position and duration are the only mutable fields and both take part in equals and hashCode,
     * so updating either changes the hash of an instance already stored in a hashed collection.
     */
    public long position;
    public long duration;

    public Episode(int episode, String link, List<Subtitle> subtitle, long position, long duration) {
        // link and subtitle are checked before any field is assigned, so a null for either throws
        // at once and hashCode can call them without null checks.
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.episode = episode;
        this.number = episode;
        this.link = link;
        this.subtitle = subtitle;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Episode)) return false;

        Episode entity = (Episode) o;

        if (!(episode == entity.episode)) return false;
        if (!Intrinsics.areEqual(this.link, entity.link))
            return false;
        if (!Intrinsics.areEqual(this.subtitle, entity.subtitle))
            return false;
        if (this.position != entity.position) return false;
        return this.duration == entity.duration;
    }

    @Override
    public int hashCode() {
        var result = episode;
        result = 31 * result + this.link.hashCode();
        result = 31 * result + this.subtitle.hashCode();
        result = 31 * result + Long.hashCode(this.position);
        result = 31 * result + Long.hashCode(this.duration);
        return result;
    }

    @Override
    public String toString() {
        return "Episode(episode=" + this.episode + ", link=" + this.link + ", subtitle=" + this.subtitle + ", position=" + this.position + ", duration=" + this.duration + ')';
    }
}
