/*
 * Finds every view of the live TV screen once and keeps them in final fields. These are the menu,
 * category and channel lists, the loading and empty views, two player views inside a card
 * container, a status text, a statistics text, the channel details bar and a snack bar. inflate
 * creates the layout unattached and adds it by hand, while bind wraps a view inflated elsewhere;
 * both run the same constructor lookups. Each player view is reachable through two fields that
 * hold the very same instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.tv.zizo.R;

/** View binding of fragment_live (written by hand; the build generates none). */
public final class FragmentLiveBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final VerticalGridView menuList;
    public final VerticalGridView categoryList;
    public final FrameLayout channelContainer;
    public final VerticalGridView channelList;
    public final ProgressBar loadingView;
    public final TextView emptyView;
    /**
     * A ConstraintLayout Group: setting its visibility sets that of every view it references, so
     * the lists can be shown or hidden in one call.
     */
    public final Group listsGroup;
    public final FrameLayout playerViewContainer;
    public final CardView playerCardViewContainer;
    public final StyledPlayerView hardwarePlayerView;
    public final StyledPlayerView softwarePlayerView;
    /** The hardware player view, under the name the channel helper uses. */
    public final StyledPlayerView playerView;
    /** The software player view, under the name the channel helper uses. */
    public final StyledPlayerView secondaryPlayerView;
    public final TextView statusText;
    public final TextView statisticsView;
    public final LinearLayout channelDetailsBar;
    public final ImageView channelIcon;
    public final TextView channelName;
    public final TextView channelType;
    public final LinearLayout snackBarContainer;
    public final ImageView snackImage;
    public final TextView snackBarName;
    public final TextView snackBarType;

    private FragmentLiveBinding(View root) {
        // The cast throws ClassCastException unless root is a ConstraintLayout, so bind only
        // accepts a root of that type.
        this.root = (ConstraintLayout) root;
        // Lookups search under root; any id absent from the layout leaves its final field null.
        menuList = root.findViewById(R.id.menuList);
        categoryList = root.findViewById(R.id.categoryList);
        channelContainer = root.findViewById(R.id.channelContainer);
        channelList = root.findViewById(R.id.channelList);
        loadingView = root.findViewById(R.id.loadingView);
        emptyView = root.findViewById(R.id.emptyView);
        listsGroup = root.findViewById(R.id.listsGroup);
        playerViewContainer = root.findViewById(R.id.playerViewContainer);
        playerCardViewContainer = root.findViewById(R.id.playerCardViewContainer);
        hardwarePlayerView = root.findViewById(R.id.hardwarePlayerView);
        softwarePlayerView = root.findViewById(R.id.softwarePlayerView);
        // These are plain reference copies and must come after the two lookups above. Assigning
        // them earlier would leave both aliases null.
        playerView = hardwarePlayerView;
        secondaryPlayerView = softwarePlayerView;
        statusText = root.findViewById(R.id.statusText);
        statisticsView = root.findViewById(R.id.statisticsView);
        channelDetailsBar = root.findViewById(R.id.channelDetailsBar);
        channelIcon = root.findViewById(R.id.channelIcon);
        channelName = root.findViewById(R.id.channelName);
        channelType = root.findViewById(R.id.channelType);
        snackBarContainer = root.findViewById(R.id.snackBarContainer);
        snackImage = root.findViewById(R.id.snackImage);
        snackBarName = root.findViewById(R.id.snackBarName);
        snackBarType = root.findViewById(R.id.snackBarType);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentLiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With false, inflate returns the new layout rather than parent, so bind receives the
        // right root. parent must be non-null when attach is true.
        View root = inflater.inflate(R.layout.fragment_live, parent, false);
        if (attach) parent.addView(root);
        // Goes through bind, so both entry points share one lookup path.
        return bind(root);
    }

    public static FragmentLiveBinding bind(View root) {
        return new FragmentLiveBinding(root);
    }
}
