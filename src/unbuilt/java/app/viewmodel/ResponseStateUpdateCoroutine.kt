/*
 * Stores the user status, username and active flag, then copies the response into the current UI
 * state and asks the view model to refresh.
 */
package app.viewmodel

import com.cyleto.ui.viewmodels.main.MainViewModel
import auth.response.LoginResponse

class ResponseStateUpdateCoroutine(
    private val viewModel: MainViewModel,
    private val userStatus: String,
    private val username: String,
    private val response: LoginResponse?
) {
    suspend fun run() {
        viewModel.dataStore.setActiveCode(userStatus)
        viewModel.keyLoginPrefs.save(username)
        viewModel.dataStore.setActive(true)
        val uiState = viewModel.uiState.value

        viewModel.uiState.value = uiState.copy(response = response)
        viewModel.refreshResponse()
    }
}
