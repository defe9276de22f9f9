// Stand-in for androidx.tvprovider (not served by Maven Central): a row of the framework's
// android.media.tv.TvContract.WatchNextPrograms.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Reads a watch next row only; this stub has no builder, unlike the library.
 */
public final class WatchNextProgram extends BasePreviewProgram {
    private WatchNextProgram(ContentValues values) {
        super(values);
    }

    public static WatchNextProgram fromCursor(Cursor cursor) {
        return new WatchNextProgram(read(cursor));
    }
}
