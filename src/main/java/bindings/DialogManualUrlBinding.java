package bindings;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tv.zizo.R;

/** View binding of dialog_manual_url. */
public final class DialogManualUrlBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatEditText urlEditText;
    public final ImageButton showKeyboardButton;
    public final Button addButton;

    private DialogManualUrlBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        urlEditText = rootView.findViewById(R.id.urlEditText);
        showKeyboardButton = rootView.findViewById(R.id.showKeyboardButton);
        addButton = rootView.findViewById(R.id.addButton);
    }

    public static DialogManualUrlBinding inflate(LayoutInflater inflater) {
        return new DialogManualUrlBinding((ConstraintLayout) inflater.inflate(R.layout.dialog_manual_url, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
