/*
 * Immutable record of audio decoding details whose value-based equals, hashCode and toString cover
 * all five fields.
 */
package stats;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class AudioStatistics {
    public final String codec;
    public final String decoder;
    public final boolean isHardware;
    public final String mimeType;
    public final int sampleRate;

    /**
     * Goes through the marker constructor, so a default instance has isHardware true, all three
     * strings "UNKNOWN" and sampleRate -1.
     */
    public AudioStatistics() {
        this(false, null, null, null, 0, 31, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioStatistics)) {
            return false;
        }
        AudioStatistics audioStatistics = (AudioStatistics) other;
        if (this.isHardware != audioStatistics.isHardware) {
            return false;
        }
        // Intrinsics.areEqual compares the strings with equals and tolerates null on either side.
        if (!Intrinsics.areEqual(this.decoder, audioStatistics.decoder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, audioStatistics.mimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codec, audioStatistics.codec)) {
            return false;
        }
        return this.sampleRate == audioStatistics.sampleRate;
    }

    @Override
    public final int hashCode() {
        int result = this.isHardware ? 1 : 0;
        // Mixes the fields in the same order equals checks them, using multiplier 31; calling
        // hashCode on the strings is possible because the main constructor rejects null for each
        // of them.
        return (((((((result * 31) + this.decoder.hashCode()) * 31) + this.mimeType.hashCode()) * 31) + this.codec.hashCode()) * 31) + this.sampleRate;
    }

    @Override
    public final String toString() {
        // Produces a heading, a blank line and one "name: value" line per field, ending with a
        // newline.
        return "AudioStatistics\n\nisHardware: " + this.isHardware + "\ndecoder: " + this.decoder + "\nmimeType: " + this.mimeType + "\ncodec: " + this.codec + "\nsampleRate: " + this.sampleRate + '\n';
    }

    public AudioStatistics(boolean isHardware, String decoder, String mimeType, String codec, int sampleRate) {
        // Each string parameter is checked for null with its own name in the error, before any
        // field is assigned.
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(codec, "codec");
        this.isHardware = isHardware;
        this.decoder = decoder;
        this.mimeType = mimeType;
        this.codec = codec;
        this.sampleRate = sampleRate;
    }

    // All arguments are ignored; the fields take fixed default values.
    public AudioStatistics(boolean isHardware, String decoder, String mimeType, String codec, int sampleRate, int mask, DefaultConstructorMarker marker) {
        this(true, "UNKNOWN", "UNKNOWN", "UNKNOWN", -1);
    }
}
