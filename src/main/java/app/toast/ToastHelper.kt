package app.toast

import android.content.Context
import android.widget.Toast

object ToastHelper {
    /** Shows [text] briefly; nothing without a [context]. */
    fun show(context: Context?, text: String) {
        context ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
