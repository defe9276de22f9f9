/*
 * Checks that AccountPreferenceViewModel.changeReLoginState publishes a new list in which only the
 * re-login row's enabled flag changes, and that the shared AccountPreferenceActions defaults stay
 * as they were. The view model gets an AppDispatchers that always returns Dispatchers.Unconfined,
 * so state can be read right after each call.
 */
package com.cyleto.zina.tv.preferences

import android.app.Application
import app.ui.account.AccountPreferenceActions
import com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.PreferenceItem
import repository.utils.AppDispatchers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountPreferenceViewModelTest {
    // Unconfined runs each update at once, so the constructor's update cannot race the test's.
    private val now = object : AppDispatchers {
        override fun getDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * Casts itemsState to a list of PreferenceItem and reduces it to key and enabled pairs. The
     * cast is unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun AccountPreferenceViewModel.rows() = (itemsState.value as List<PreferenceItem>).map { it.key to it.enabled }

    @Test
    fun reLoginStateIsEmittedAsANewListAndLeavesTheDefaultsAlone() {
        val viewModel = AccountPreferenceViewModel(now)
        val before = viewModel.itemsState.value
        viewModel.changeReLoginState(false)
        // Three rows in order, with only the first disabled.
        assertEquals(listOf("re_login_action" to false, "clear_data" to true, "exit_action" to true), viewModel.rows())
        // A new list, and the shared defaults unchanged, so a new pane starts with the row enabled.
        assertNotSame(before, viewModel.itemsState.value)
        assertEquals(true, AccountPreferenceActions.actions[0].enabled)

        // Turning the state back on enables the first row again.
        viewModel.changeReLoginState(true)
        assertEquals(true, viewModel.rows()[0].second)
    }
}
