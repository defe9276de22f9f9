// Stand-in for androidx.tvprovider (not served by Maven Central): a TV channel row as the
// framework's android.media.tv.TvContract.Channels columns.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.media.tv.TvContract;

/**
 * Holds a channel row, with getId giving -1 when the ID column is absent; this stub's builder sets
 * only type, display name and internal provider ID, unlike the library, which sets every channel
 * column.
 */
public final class Channel {
    private final ContentValues values;

    private Channel(ContentValues values) {
        this.values = values;
    }

    public static Channel fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return new Channel(values);
    }

    public long getId() {
        Long id = values.getAsLong(TvContract.Channels._ID);
        return id == null ? -1 : id;
    }

    public String getInternalProviderId() {
        return values.getAsString(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID);
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }

    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder setType(String type) {
            values.put(TvContract.Channels.COLUMN_TYPE, type);
            return this;
        }

        public Builder setDisplayName(String displayName) {
            values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, displayName);
            return this;
        }

        public Builder setInternalProviderId(String internalProviderId) {
            values.put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID, internalProviderId);
            return this;
        }

        public Channel build() {
            return new Channel(new ContentValues(values));
        }
    }
}
