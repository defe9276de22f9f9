/*
 * Adapts a Kotlin no-argument callback to a dialog dismiss listener. The callback runs every time
 * the dialog it is attached to is dismissed, however the dismissal happens.
 */
package app.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Function0<Unit> dismissAction;

    public DismissListener(Function0<Unit> dismissAction) {
        this.dismissAction = dismissAction;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Function0<Unit> onDismiss = this.dismissAction;
        Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
        onDismiss.invoke();
    }
}
