// Stand-in for androidx.tvprovider (not served by Maven Central): the members the app calls,
// handing on to the framework's android.media.tv.TvContract.
package androidx.tvprovider.media.tv;

import android.content.Context;
import android.media.tv.TvContract;
import android.net.Uri;

/**
 * Forwards straight to the framework TvContract with no API level check; the library only requests
 * browsability on API 26 and up, and otherwise does nothing.
 */
public final class TvContractCompat {
    private TvContractCompat() {
    }

    /** Asks the launcher to show the channel (without asking the user: the app's first channel). */
    public static void requestChannelBrowsable(Context context, long channelId) {
        TvContract.requestChannelBrowsable(context, channelId);
    }

    public static Uri buildPreviewProgramUri(long programId) {
        return TvContract.buildPreviewProgramUri(programId);
    }

    public static Uri buildPreviewProgramsUriForChannel(long channelId) {
        return TvContract.buildPreviewProgramsUriForChannel(channelId);
    }

    public static final class Channels {
        public static final Uri CONTENT_URI = TvContract.Channels.CONTENT_URI;
        public static final String TYPE_PREVIEW = TvContract.Channels.TYPE_PREVIEW;
    }

    public static final class PreviewPrograms {
        public static final Uri CONTENT_URI = TvContract.PreviewPrograms.CONTENT_URI;
    }

    public static final class WatchNextPrograms {
        public static final Uri CONTENT_URI = TvContract.WatchNextPrograms.CONTENT_URI;
    }
}
