/*
 * Waits 150 ms, then makes the dialog's URL field focusable and focuses it.
 */
package app.manualurl

import kotlinx.coroutines.delay

suspend fun focusUrlField(dialog: ManualUrlProviderDialog) {
    delay(150)
    dialog.binding.urlEditText.isFocusable = true
    dialog.binding.urlEditText.requestFocus()
}
