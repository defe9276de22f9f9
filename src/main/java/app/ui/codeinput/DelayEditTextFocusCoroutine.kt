/*
 * Waits 150 ms, then makes the code input field focusable and focuses it.
 */
package app.ui.codeinput

import kotlinx.coroutines.delay

internal suspend fun CodeInputDialogFragment.delayEditTextFocus() {
    delay(150)
    binding.inputEditText.isFocusable = true
    binding.inputEditText.requestFocus()
}
