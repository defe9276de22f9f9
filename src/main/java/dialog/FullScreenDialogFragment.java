/*
 * Dialog fragment base that applies the full-screen dialog theme at creation and stretches the
 * dialog window to fill its parent when it starts.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;


import com.tv.zizo.R;

public abstract class FullScreenDialogFragment extends OneShotDialogFragment {

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // When getDialog returns null there is no window, so sizing is skipped.
        if (dialog == null) return;

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2132017163");
        }
        // setStyle runs in onCreate, before the dialog is built, so the theme applies to that
        // dialog.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }
}
