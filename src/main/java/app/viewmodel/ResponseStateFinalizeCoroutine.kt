/*
 * Saves a completed login: expiry as active code, username, the active flag, then the response's
 * movie list, series list and QR data.
 */
package app.viewmodel

import com.cyleto.ui.viewmodels.main.MainViewModel
import auth.response.LoginResponse

class ResponseStateFinalizeCoroutine(
    private val viewModel: MainViewModel,
    private val expireDate: String,
    private val username: String,
    private val response: LoginResponse
) {
    suspend fun run() {
        viewModel.dataStore.setActiveCode(expireDate)
        viewModel.keyLoginPrefs.setText(username)
        viewModel.dataStore.setActive(true)
        val dataStore = viewModel.dataStore
        // A missing movie or series section is stored as an empty string, not skipped.
        val movie = response.movie?.movieList ?: ""
        dataStore.setMovies(movie)
        val series = response.series?.seriesList ?: ""
        dataStore.setSeries(series)
        val qr = response.boxQrData
        dataStore.setQrData(qr)
    }
}
