/*
 * Coroutine body that waits, then makes the binding's root view focusable and gives it the focus.
 */
package activate

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Started when the code dialog opens: after a 150 ms pause the code field becomes focusable and
 * takes the focus.
 */
class DelayCodeInputFocus(private val dialog: ActivateAccountDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends rather than blocks; if the launching scope is cancelled within the 150
        // ms, the focus steps never run.
        delay(150)
        val codeInput: View = dialog.binding.rootView
        codeInput.isFocusable = true
        codeInput.requestFocus()
    }
}
