/*
 * Clears stored QR data through the view model, then loads the code from the response and fetches
 * a new response.
 */
package app.viewmodel

import com.cyleto.ui.viewmodels.main.MainViewModel
import auth.response.LoginResponse

class ResendRequestCoroutine(
    private val viewModel: MainViewModel,
    private val request: LoginResponse
) {
    suspend fun run() {
        viewModel.dataStore.setQrData(null)
        viewModel.loadCode(request)
        viewModel.getResponse()
    }
}
