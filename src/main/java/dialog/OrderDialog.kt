/*
 * A key-driven dialog that reorders live channels through the shared LiveViewModel. Its root view
 * takes focus and handles d-pad keys itself, turning up and down into MoveChannel events one place
 * from the view model's current position. The coroutine started in onViewCreated runs for as long
 * as the dialog's view exists.
 */
package dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.live.events.CategoryEvent
import com.cyleto.ui.live.LiveViewModel
import databinding.DialogOrderBinding
import kotlinx.coroutines.launch

/**
 * The side menu's reorder: shows the selected channel's number; up and down move the channel one
 * place, enter or center closes.
 */
class OrderDialog(val viewModel: LiveViewModel) : OneShotDialogFragment() {
    lateinit var binding: DialogOrderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogOrderBinding.inflate(inflater, container, false)
        // The root must be focusable and focused to receive the key events the listener below
        // handles.
        binding.root.isFocusable = true
        binding.root.requestFocus()
        // Only key-down events act, so one press moves the channel once rather than on both down
        // and up. Returning true consumes the key, so focus stays in the dialog.
        binding.root.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            when (keyCode) {
                // The target is computed from the position at key time, so position 5 asks for 4.
                // The value is passed to handleEvent without any bound check here.
                KeyEvent.KEYCODE_DPAD_UP -> viewModel.handleEvent(CategoryEvent.MoveChannel(viewModel.position.value - 1))
                KeyEvent.KEYCODE_DPAD_DOWN -> viewModel.handleEvent(CategoryEvent.MoveChannel(viewModel.position.value + 1))
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> dismiss()
                else -> return@setOnKeyListener false
            }
            true
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The launch is tied to the view's lifecycle, so the coroutine is cancelled when the
        // dialog's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { OrderDialogOnViewCreatedCoroutine(this@OrderDialog) }
    }
}
