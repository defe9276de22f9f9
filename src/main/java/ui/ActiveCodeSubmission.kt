/*
 * Runs one activation code through the main view model's sendActivateCode flow and collects it
 * until the flow ends, toasting the error text of every error state.
 */
package ui

import android.widget.Toast
import app.ui.state.UiState
import com.cyleto.ui.account.AccountFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Started by the account screen for each code the activation dialog hands back: sends it to the
 * server (target=redeem) and shows the server's message when the code is refused. On success the
 * view model has already logged in again with the new code.
 */
class ActiveCodeSubmission(
    private val fragment: AccountFragment,
    private val code: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getMainViewModel().sendActivateCode(code).collect { state ->
            if (state is UiState.Error) {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when an error arrives.
                Toast.makeText(fragment.requireContext(), state.errorText, Toast.LENGTH_LONG).show()
            }
        }
    }
}
