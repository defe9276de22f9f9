/*
 * Checks the printed form, equality and null handling of VideoStatistics, AudioStatistics and
 * StatisticsReport. Defaults are UNKNOWN strings, hardware true and a sample rate of -1. toString
 * prints the class name, a blank line and then one field per line. A report prints the video
 * block, the audio block, then HostConfig's sessionId and channelId, with blank lines between
 * them.
 */
package stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import app.config.HostConfig;
import org.junit.Test;

public class StatisticsTest {
    @Test
    public void defaultsAreUnknownAndPrintedOneFieldALine() {
        assertEquals("VideoStatistics\n\nisHardware: true\ndecoder: UNKNOWN\nmimeType: video/UNKNOWN\nresolution: UNKNOWN\ncodec: UNKNOWN\n",
                new VideoStatistics().toString());
        assertEquals("AudioStatistics\n\nisHardware: true\ndecoder: UNKNOWN\nmimeType: UNKNOWN\ncodec: UNKNOWN\nsampleRate: -1\n",
                new AudioStatistics().toString());
    }

    @Test
    public void equalityCoversEveryFieldAndNullsAreRefused() {
        assertEquals(new VideoStatistics(false, "d", "m", "1920x1080", "c"), new VideoStatistics(false, "d", "m", "1920x1080", "c"));
        // Only the resolution differs, 1920x1080 against 1280x720, and that alone breaks equality.
        assertNotEquals(new VideoStatistics(false, "d", "m", "1920x1080", "c"), new VideoStatistics(false, "d", "m", "1280x720", "c"));
        assertEquals(new AudioStatistics(true, "d", "m", "c", 48000).hashCode(), new AudioStatistics(true, "d", "m", "c", 48000).hashCode());
        assertNotEquals(new AudioStatistics(true, "d", "m", "c", 48000), new AudioStatistics(true, "d", "m", "c", 44100));
        // Null string fields throw NullPointerException at construction, not later when printed or
        // compared.
        assertThrows(NullPointerException.class, () -> new VideoStatistics(true, null, "m", "r", "c"));
        assertThrows(NullPointerException.class, () -> new AudioStatistics(true, "d", "m", null, 1));
    }

    @Test
    public void reportStacksVideoAudioAndTheSession() {
        HostConfig.sessionId = "s1";
        HostConfig.channelId = "c9";
        assertEquals(new VideoStatistics() + "\n\n" + new AudioStatistics() + "\n\ns1\nc9", new StatisticsReport().toString());
        // Reset to empty so these process-wide values do not carry into other tests.
        HostConfig.sessionId = HostConfig.channelId = "";
        // A default report equals one built from default parts.
        assertEquals(new StatisticsReport(), new StatisticsReport(new VideoStatistics(), new AudioStatistics()));
        assertNotEquals(new StatisticsReport(), new StatisticsReport(new VideoStatistics(), new AudioStatistics(false, "d", "m", "c", 1)));
    }
}
