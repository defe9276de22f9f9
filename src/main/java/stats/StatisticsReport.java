/*
 * Pairs one video and one audio statistics record; equality and hashing use only those two parts,
 * while toString also appends the current global session and channel ids.
 */
package stats;

import app.config.HostConfig;

import kotlin.jvm.internal.Intrinsics;

public final class StatisticsReport {
  public final AudioStatistics audio;
  public final VideoStatistics video;
  /** The video part, under the name the live player's state handler reads. */
  public final VideoStatistics videoInfo;

  public StatisticsReport() {
    // Both parts come from their marker constructors, so every field holds its fixed "UNKNOWN" or
    // default value.
    this(new VideoStatistics(false, null, null, null, null, 31, null), new AudioStatistics(false, null, null, null, 0, 31, null));
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof StatisticsReport)) {
      return false;
    }
    StatisticsReport statisticsReport = (StatisticsReport) other;
    if (!Intrinsics.areEqual(this.video, statisticsReport.video)) {
      return false;
    }
    return Intrinsics.areEqual(this.audio, statisticsReport.audio);
  }

  @Override
  public final int hashCode() {
    return (this.video.hashCode() * 31) + this.audio.hashCode();
  }

  @Override
  public final String toString() {
    // Because it reads HostConfig when called, the same report can print differently once the
    // session or channel changes.
    return this.video + "\n\n" + this.audio + "\n\n" + HostConfig.sessionId + '\n' + HostConfig.channelId;
  }

  public StatisticsReport(VideoStatistics video, AudioStatistics audio) {
    this.video = video;
    // videoInfo always refers to the same object as video.
    this.videoInfo = video;
    this.audio = audio;
  }
}
