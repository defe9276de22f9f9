/*
 * Inflates the VOD player layout and finds, under the view that inflate returns, the player view,
 * the subtitle and resize buttons, the title and series texts, the season and episode label, the
 * previous and next episode buttons, a Group and the side panel. The lookups run once, in the
 * private constructor, which only inflate calls.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.cyleto.ui.vod.player.SidePanelView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.tv.zizo.R;

/** View binding of fragment_vod_player, the movie and series player. */
public final class FragmentPlayerBinding implements ViewBinding {
    /**
     * Typed as plain View, so no cast is made on the inflated root.
     */
    public final View rootView;
    public final PlayerView vodPlayerView;
    public final ImageButton playerSubtitle;
    public final ImageButton playerResizeMode;
    public final TextView titleText;
    public final TextView seriesTitle;
    public final TextView seasonEpisodeLabel;
    public final ImageButton playPreviousEpisode;
    public final ImageButton playNextEpisode;
    /**
     * A ConstraintLayout Group: one visibility change on it applies to every view it references.
     */
    public final Group seriesItemsGroup;
    public final SidePanelView sidePanel;

    private FragmentPlayerBinding(View rootView) {
        // Each lookup returns null for an id that is not found under rootView, and the final field
        // then stays null.
        this.rootView = rootView;
        this.vodPlayerView = rootView.findViewById(R.id.vodPlayerView);
        this.playerSubtitle = rootView.findViewById(R.id.playerSubtitle);
        this.playerResizeMode = rootView.findViewById(R.id.playerResizeMode);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.seriesTitle = rootView.findViewById(R.id.seriesTitle);
        this.seasonEpisodeLabel = rootView.findViewById(R.id.seasonEpisodeLabel);
        this.playPreviousEpisode = rootView.findViewById(R.id.playPreviousEpisode);
        this.playNextEpisode = rootView.findViewById(R.id.playNextEpisode);
        this.seriesItemsGroup = rootView.findViewById(R.id.seriesItemsGroup);
        this.sidePanel = rootView.findViewById(R.id.sidePanel);
    }

    public static FragmentPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the new layout root, which becomes rootView
        // and is the view the constructor searches.
        return new FragmentPlayerBinding(inflater.inflate(R.layout.fragment_vod_player, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
