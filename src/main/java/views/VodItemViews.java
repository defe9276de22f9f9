/*
 * Holds the root, title and poster views of one poster card; the constructor takes every child
 * view of the card.
 */
package views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** The children of all_vod_item (one poster card of a grid): its title and poster. */
public final class VodItemViews {
    public final View root;
    public final TextView titleView;
    public final ImageView posterView;

    /**
     * vodName becomes titleView and vodPoster becomes posterView.
     */
    public VodItemViews(View root, LinearLayout backgroundContainer, ImageView moreIcon, CardView itemContainer,
            TextView vodName, ImageView vodPoster) {
        this.root = root;
        this.titleView = vodName;
        this.posterView = vodPoster;
    }
}
