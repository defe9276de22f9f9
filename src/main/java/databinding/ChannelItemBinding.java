/*
 * Keeps the views of one channel row (icon, index, title, and the favorite and time-shift marks)
 * exactly as the caller passes them, with the LinearLayout as root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of item_channel (written by hand; the build generates none). */
public final class ChannelItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView channelIcon;
    public final TextView channelIndex;
    public final TextView channelTitle;
    public final ImageView favoriteIcon;
    public final ImageView timeShift;

    /**
     * Stores references only. Finding the views inside the inflated row is the caller's job, and
     * no argument is checked for null.
     */
    public ChannelItemBinding(LinearLayout root, ImageView channelIcon, TextView channelIndex,
            TextView channelTitle, ImageView favoriteIcon, ImageView timeShift) {
        this.root = root;
        this.channelIcon = channelIcon;
        this.channelIndex = channelIndex;
        this.channelTitle = channelTitle;
        this.favoriteIcon = favoriteIcon;
        this.timeShift = timeShift;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
