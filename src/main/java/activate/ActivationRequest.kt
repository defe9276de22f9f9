/*
 * Launched as a coroutine body; onConfirm runs before dismiss, so if the callback throws, the
 * dialog stays open.
 */
package activate

import kotlinx.coroutines.CoroutineScope

/**
 * Hands the 10-character code that CodeInputWatcher saw to the dialog's callback, then closes
 * the dialog.
 */
class ActivationRequest(
    private val dialog: ActivateAccountDialog,
    private val code: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.onConfirm.invoke(code)
        dialog.dismiss()
    }
}
