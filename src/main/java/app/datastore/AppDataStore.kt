package app.datastore

/**
 * The app's stored settings. Each call suspends until the store has read or written the value.
 */
interface AppDataStore {
    suspend fun getBaseUrl(): String?

    suspend fun setPreviewTrailers(active: Boolean)

    suspend fun getSeries(): String?

    suspend fun setBaseUrl(value: String)

    suspend fun getMovies(): String?

    suspend fun getActiveCode(): String?

    suspend fun setActive(active: Boolean)

    suspend fun getQrData(): String?

    suspend fun setQrData(data: String?)

    suspend fun setMovies(data: String)

    suspend fun getPreviewTrailers(): Boolean?

    suspend fun setActiveCode(data: String)

    /**
     * Only some keys are cleared. The implementation lists which ones survive.
     */
    suspend fun clearDataStoreValues()

    suspend fun setSeries(data: String)
}
