/*
 * Immutable record of video decoding details; hardware copies isHardware, and equals, hashCode and
 * toString cover the other five fields.
 */
package stats;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class VideoStatistics {

    public final boolean isHardware;
    /** isHardware, under the name the live player's state handler reads. */
    public final boolean hardware;
    public final String resolution;
    public final String decoder;
    public final String mimeType;
    public final String codec;

    public VideoStatistics() {
        // The marker constructor gives isHardware true, mimeType "video/UNKNOWN" and "UNKNOWN" for
        // decoder, resolution and codec.
        this(false, null, null, null, null, 31, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoStatistics)) {
            return false;
        }
        // hardware is not compared because the main constructor always sets it equal to
        // isHardware.
        VideoStatistics videoStatistics = (VideoStatistics) other;
        if (this.isHardware != videoStatistics.isHardware) {
            return false;
        }
        if (!Intrinsics.areEqual(this.decoder, videoStatistics.decoder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, videoStatistics.mimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resolution, videoStatistics.resolution)) {
            return false;
        }
        // Resolution is compared before codec, and hashCode follows that same order.
        return Intrinsics.areEqual(this.codec, videoStatistics.codec);
    }

    @Override
    public final int hashCode() {
        int result = this.isHardware ? 1 : 0;
        // The strings can be hashed directly because the main constructor rejects null for all
        // four of them.
        return (((((((result * 31) + this.decoder.hashCode()) * 31) + this.mimeType.hashCode()) * 31) + this.resolution.hashCode()) * 31) + this.codec.hashCode();
    }

    @Override
    public final String toString() {
        // One "name: value" line per field under a heading, with hardware left out.
        return "VideoStatistics\n\nisHardware: " + this.isHardware + "\ndecoder: " + this.decoder + "\nmimeType: " + this.mimeType + "\nresolution: " + this.resolution + "\ncodec: " + this.codec + '\n';
    }

    public VideoStatistics(boolean isHardware, String decoder, String mimeType, String resolution, String codec) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        Intrinsics.checkNotNullParameter(codec, "codec");
        this.isHardware = isHardware;
        // Both flags come from the one argument, so they can never differ.
        this.hardware = isHardware;
        this.decoder = decoder;
        this.mimeType = mimeType;
        this.resolution = resolution;
        this.codec = codec;
    }

    // All arguments are ignored; the fields take fixed default values.
    public VideoStatistics(boolean isHardware, String decoder, String mimeType, String resolution, String codec, int mask, DefaultConstructorMarker marker) {
        this(true, "UNKNOWN", "video/UNKNOWN", "UNKNOWN", "UNKNOWN");
    }
}
