/*
 * Handles a dialog button press in one of two ways, chosen by an integer tag. It either closes the
 * dialog and runs a callback, or opens the system screen where the user lets this app install
 * unknown apps. The target object's type must match the tag, or the cast fails.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.helper.DownloadHelper;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The pressed button index is ignored, so both cases act the same for every button.
        switch (type) {
            case 0:
                Function0<Unit> onDismiss = (Function0)target;
                Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                // Dismissing first means the callback runs with the dialog already closed.
                dialogInterface.dismiss();
                onDismiss.invoke();
                return;
            default:
                DownloadHelper downloadHelper = (DownloadHelper)target;
                Intrinsics.checkNotNullParameter(downloadHelper, "this$0");
                Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                // Builds "package:" followed by this app's own package name, so the settings
                // screen opens for this app rather than a general list.
                String packageUri = String.format("package:%s", Arrays.copyOf(new Object[]{downloadHelper.context.getPackageName()}, 1));
                Intrinsics.checkNotNullExpressionValue(packageUri, "format(format, *args)");
                Intent data = intent.setData(Uri.parse(packageUri));
                Intrinsics.checkNotNullExpressionValue(data, "Intent(Settings.ACTION_M…)\n            )\n        )");
                downloadHelper.context.startActivity(data);
                return;
        }

    }
}
