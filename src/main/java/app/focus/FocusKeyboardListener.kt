package app.focus

import android.content.Context
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * A class that listens for focus changes on an EditText and manages the visibility of the keyboard.
 *
 * @param editText The EditText that the FocusKeyboardListener is associated with.
 */
class FocusKeyboardListener(private val editText: EditText) : OnFocusChangeListener {

    /**
     * Called when the focus state of a view has changed.
     *
     * @param view The view whose state has changed.
     * @param hasFocus The new focus state of the view.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Get the InputMethodManager for this EditText's context
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Both branches act on the view passed in, not the constructor's editText, so they follow
        // whichever view fired the event; only the service lookup uses editText.
        if (hasFocus) {
            // Show the keyboard if the EditText is focused
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            // Hide the keyboard if the EditText is not focused
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
