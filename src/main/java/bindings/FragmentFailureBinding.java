package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** View binding of fragment_failure (FailureFragment looks its views up and hands them in). */
public final class FragmentFailureBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ExtendedFloatingActionButton addUrlButton;
    public final ExtendedFloatingActionButton clearData;
    public final ExtendedFloatingActionButton exit;
    public final TextView macAddress;
    public final ExtendedFloatingActionButton retry;

    public FragmentFailureBinding(ConstraintLayout root, ExtendedFloatingActionButton addUrlButton,
            ExtendedFloatingActionButton clearData, ExtendedFloatingActionButton exit, TextView macAddress,
            ExtendedFloatingActionButton retry) {
        this.root = root;
        this.addUrlButton = addUrlButton;
        this.clearData = clearData;
        this.exit = exit;
        this.macAddress = macAddress;
        this.retry = retry;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
