package app.dialogs

import android.app.AlertDialog
import android.content.Context

/** A message dialog with an OK button; [onDismiss] runs once when it closes, however it closes. */
fun Context.dialogBuilder(title: String, message: String, onDismiss: () -> Unit): AlertDialog.Builder =
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener(DismissListener(onDismiss))
