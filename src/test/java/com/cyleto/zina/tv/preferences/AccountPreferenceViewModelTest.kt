package com.cyleto.zina.tv.preferences

import app.dispatch.DispatcherProvider
import app.ui.account.AccountPreferenceActions
import com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.PreferenceItem

@RunWith(RobolectricTestRunner::class)
class AccountPreferenceViewModelTest {
    @Suppress("UNCHECKED_CAST")
    private fun AccountPreferenceViewModel.awaitReLogin(enabled: Boolean) = runBlocking {
        withTimeout(5000) { itemsState.first { (it as List<PreferenceItem>)[0].enabled == enabled } } as List<PreferenceItem>
    }

    @Test
    fun reLoginStateIsEmittedAsANewListAndLeavesTheDefaultsAlone() {
        val viewModel = AccountPreferenceViewModel(DispatcherProvider())
        viewModel.changeReLoginState(false)
        val rows = viewModel.awaitReLogin(false)
        assertEquals(listOf("re_login_action" to false, "clear_data" to true, "exit_action" to true), rows.map { it.key to it.enabled })
        // The shared default list is not changed, so a new pane starts with the row enabled.
        assertEquals(true, AccountPreferenceActions.actions[0].enabled)

        viewModel.changeReLoginState(true)
        viewModel.awaitReLogin(true)
    }
}
