/*
 * Holds the views of one episode card (label, card and progress indicator) plus an int type, all
 * supplied by the caller, with the FrameLayout as root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/** View binding of episode_item (written by hand; the build generates none). */
public final class EpisodeItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView label;
    public final CardView parentView;
    public final LinearProgressIndicator progressIndicator;
    /**
     * Stored exactly as passed in; nothing in this class reads or checks it.
     */
    public final int type;

    /**
     * Views are taken as given and are not looked up, so the caller must find them in the inflated
     * layout.
     */
    public EpisodeItemBinding(FrameLayout rootView, TextView label, CardView parentView,
            LinearProgressIndicator progressIndicator, int type) {
        this.rootView = rootView;
        this.label = label;
        this.parentView = parentView;
        this.progressIndicator = progressIndicator;
        this.type = type;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
