// Stand-in for androidx.tvprovider (not served by Maven Central): a row of the framework's
// android.media.tv.TvContract.PreviewPrograms, with the builder setters the app calls.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.tv.TvContract.PreviewPrograms;
import android.net.Uri;

/**
 * Builds a preview program row by putting each set value into its TvContract column; this stub's
 * builder offers only the setters shown, unlike the library, which covers every program column.
 */
public final class PreviewProgram extends BasePreviewProgram {
    private PreviewProgram(ContentValues values) {
        super(values);
    }

    public static PreviewProgram fromCursor(Cursor cursor) {
        return new PreviewProgram(read(cursor));
    }

    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder setChannelId(long channelId) {
            values.put(PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
            return this;
        }

        public Builder setTitle(String title) {
            values.put(PreviewPrograms.COLUMN_TITLE, title);
            return this;
        }

        public Builder setDescription(String description) {
            values.put(PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description);
            return this;
        }

        public Builder setPosterArtUri(Uri posterArtUri) {
            values.put(PreviewPrograms.COLUMN_POSTER_ART_URI, posterArtUri == null ? null : posterArtUri.toString());
            return this;
        }

        public Builder setPosterArtAspectRatio(int ratio) {
            values.put(PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, ratio);
            return this;
        }

        public Builder setIntentUri(Uri intentUri) {
            values.put(PreviewPrograms.COLUMN_INTENT_URI, intentUri == null ? null : intentUri.toString());
            return this;
        }

        public Builder setContentId(String contentId) {
            values.put(PreviewPrograms.COLUMN_CONTENT_ID, contentId);
            return this;
        }

        public Builder setType(int type) {
            values.put(PreviewPrograms.COLUMN_TYPE, type);
            return this;
        }

        public PreviewProgram build() {
            return new PreviewProgram(new ContentValues(values));
        }
    }
}
