/*
 * Mirrors the view model's types flow into the dialog's typeList, suspending while collecting.
 */
package typedialog

import kotlinx.coroutines.flow.collectLatest

suspend fun TypeDialogOnViewCreated(dialog: TypeDialog) {
    dialog.viewModel.types.collectLatest {
        dialog.typeList.value = it
    }
}
