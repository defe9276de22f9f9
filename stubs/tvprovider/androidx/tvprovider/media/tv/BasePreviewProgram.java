// Stand-in for androidx.tvprovider (not served by Maven Central): the base of preview and watch
// next programs, a row of the framework's android.media.tv.TvContract program columns.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.media.tv.TvContract;

/**
 * Holds a program row; this stub offers only ID and content ID getters, unlike the library's full
 * set of column getters.
 */
public abstract class BasePreviewProgram {
    final ContentValues values;

    BasePreviewProgram(ContentValues values) {
        this.values = values;
    }

    static ContentValues read(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return values;
    }

    public long getId() {
        Long id = values.getAsLong(TvContract.PreviewPrograms._ID);
        return id == null ? -1 : id;
    }

    public String getContentId() {
        return values.getAsString(TvContract.PreviewPrograms.COLUMN_CONTENT_ID);
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }
}
