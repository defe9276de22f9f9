/*
 * Marks the session inactive after clearing all stored data-store values.
 */
package app.viewmodel

import com.cyleto.ui.viewmodels.main.MainViewModel

class SetResponseStateCoroutine(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        viewModel.dataStore.clearDataStoreValues()
        viewModel.dataStore.setActive(false)
    }
}
