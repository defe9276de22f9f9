/*
 * Binds the channel skipper dialog: a linear layout holding the channel number, the channel name
 * and a progress bar. bind finds them by id once and keeps them as fields.
 */
package com.tv.zizo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tv.zizo.R;

/** View binding of dialog_channel_skipper (written by hand; the build generates none). */
public final class DialogChannelSkipperBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView skipNumberText;
    public final TextView skipChannelName;
    public final ProgressBar skipProgressIndicator;

    private DialogChannelSkipperBinding(LinearLayout root, TextView skipNumberText, TextView skipChannelName,
            ProgressBar skipProgressIndicator) {
        this.root = root;
        this.skipNumberText = skipNumberText;
        this.skipChannelName = skipChannelName;
        this.skipProgressIndicator = skipProgressIndicator;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogChannelSkipperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Here attach is passed through to the inflater, which then returns the parent. When
        // attach is true, the new layout is therefore taken as the parent's last child.
        View root = inflater.inflate(R.layout.dialog_channel_skipper, parent, attach);
        return bind(attach ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    public static DialogChannelSkipperBinding bind(View root) {
        // The root is cast to LinearLayout and throws if it is another view type; a child id that
        // is not found leaves its field null.
        return new DialogChannelSkipperBinding((LinearLayout) root, root.findViewById(R.id.skipNumberText),
                root.findViewById(R.id.skipChannelName), root.findViewById(R.id.skipProgressIndicator));
    }
}
