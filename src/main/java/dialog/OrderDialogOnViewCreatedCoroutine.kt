/*
 * Keeps the dialog's number label in step with the view model's position, showing it one-based.
 */
package dialog

import com.tv.zizo.R
import kotlinx.coroutines.flow.collectLatest

suspend fun OrderDialogOnViewCreatedCoroutine(fragment: OrderDialog) {
    fragment.viewModel.position.collectLatest {
        fragment.binding.numberText.text =
            fragment.binding.root.context.getString(R.string.number, it + 1)
    }
}
