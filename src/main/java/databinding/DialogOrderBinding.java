/*
 * Inflates dialog_order and wraps its FrameLayout root together with the numberText view found
 * inside it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tv.zizo.R;

/** View binding of dialog_order (written by hand; the build generates none). */
public final class DialogOrderBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView numberText;

    /**
     * Private, so inflate is the only way to build this binding.
     */
    private DialogOrderBinding(FrameLayout root, TextView numberText) {
        this.root = root;
        this.numberText = numberText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static DialogOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attach false makes inflate return the new view itself, so the cast and
        // the lookup below work on that view. It is added to parent by hand only when attach is
        // true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_order, parent, false);
        if (attach) parent.addView(root);
        return new DialogOrderBinding((FrameLayout) root, root.findViewById(R.id.numberText));
    }
}
