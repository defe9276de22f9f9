/*
 * Suspend helpers that let Java code read and write single string or boolean preferences by key
 * name.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

/** One-value reads and writes of the preferences store; a missing key reads as null. */
object DataStoreExtensions {
    /**
     * Reads one snapshot, the first value of data, and does not follow later changes.
     */
    @JvmStatic
    suspend fun getString(store: DataStore<Preferences>, key: String): String? =
        store.data.first()[stringPreferencesKey(key)]

    // The writes resume their callers with Unit (through coroutineScope), not with edit's
    // Preferences, since the Java AppDataStore declares Unit.
    @JvmStatic
    suspend fun setString(store: DataStore<Preferences>, value: String, key: String): Unit = coroutineScope {
        // edit applies the change as one atomic read-modify-write and suspends until it is stored.
        store.edit { it[stringPreferencesKey(key)] = value }
        Unit
    }

    @JvmStatic
    suspend fun getBoolean(store: DataStore<Preferences>, key: String): Boolean? =
        store.data.first()[booleanPreferencesKey(key)]

    @JvmStatic
    suspend fun setBoolean(store: DataStore<Preferences>, value: Boolean, key: String): Unit = coroutineScope {
        store.edit { it[booleanPreferencesKey(key)] = value }
        Unit
    }
}
