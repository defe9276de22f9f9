package app.ui.focus

import android.view.View
import ui.focus.FocusCallbackListener

/** Runs [onFocus] when this view gains focus and [onBlur] when it loses it. */
fun View.bindFocusAnimation(onFocus: () -> Unit, onBlur: () -> Unit) {
    onFocusChangeListener = FocusCallbackListener({ onFocus() }, { onBlur() })
}
