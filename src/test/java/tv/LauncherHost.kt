/*
 * Provides an in-memory ContentProvider registered under TvContract's authority, so code that
 * writes TV channels and programs can run under Robolectric. Rows live in one map per first path
 * segment, keyed by ids from a single counter. insert stamps _id, update and delete find a row by
 * the id at the end of the URI, and query returns the table's rows, optionally only those whose
 * channel_id matches the channel parameter. Tests call install for a fresh provider and read rows
 * back with table.
 */
package tv

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri
import com.cyleto.data.db.SharedDatabase
import org.robolectric.Robolectric

/**
 * The launcher's TV provider, which the host (Robolectric) lacks: each table is a map of rows by
 * id; a `channel` query parameter filters programs by channel.
 */
class LauncherHost : ContentProvider() {
    private val tables = mutableMapOf<String, MutableMap<Long, ContentValues>>()
    private var nextId = 1L

    /**
     * Tables are created on first use. Linked maps keep rows in insert order, which is the order
     * table and query return.
     */
    private fun rows(uri: Uri) = tables.getOrPut(uri.pathSegments[0]) { linkedMapOf() }

    /**
     * A table never written to gives an empty list rather than null.
     */
    fun table(name: String): List<ContentValues> = tables[name]?.values?.toList().orEmpty()

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // One counter serves every table, so ids are unique across tables, not counted per table.
        val id = nextId++
        rows(uri)[id] = ContentValues(values).apply { put("_id", id) }
        return ContentUris.withAppendedId(uri, id)
    }

    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
        val channel = uri.getQueryParameter("channel")
        val found = rows(uri).values.filter { channel == null || it.getAsString("channel_id") == channel }
        // The columns are the union of the keys of the matched rows, so a row lacking a column
        // gets null there. With no matching rows the cursor has no columns.
        val columns = found.flatMap { it.keySet() }.distinct()
        return MatrixCursor(columns.toTypedArray()).apply { found.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?): Int {
        // Returns 0 when no row has that id and 1 otherwise; the selection arguments are ignored.
        rows(uri)[ContentUris.parseId(uri)]?.putAll(values) ?: return 0
        return 1
    }

    override fun delete(uri: Uri, s: String?, a: Array<String>?): Int =
        if (rows(uri).remove(ContentUris.parseId(uri)) == null) 0 else 1

    companion object {
        /** Registers a fresh launcher provider and forgets the database of an earlier test. */
        fun install(): LauncherHost {
            // The shared database is closed and dropped so that the next open starts fresh against
            // the new provider.
            SharedDatabase.instance?.close()
            SharedDatabase.instance = null
            val info = ProviderInfo().apply { authority = TvContract.AUTHORITY }
            return Robolectric.buildContentProvider(LauncherHost::class.java).create(info).get()
        }
    }
}
