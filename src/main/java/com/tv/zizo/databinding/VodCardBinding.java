/*
 * Binds one home-row card. bind casts the given root to a ConstraintLayout, and the constructor
 * finds the poster, texts, gradient, icon and progress bar by id once. Later fills of the same
 * card then need no further lookups.
 */
package com.tv.zizo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tv.zizo.R;

/** View binding of vod_card: the views a home-row card fills. */
public final class VodCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View infoView;
    public final ImageView moreIcon;
    public final TextView seasonAndEpisode;
    public final TextView titleView;
    public final TextView vodName;
    public final ImageView vodPoster;
    public final View vodPosterBottomGradient;
    public final ProgressBar vodProgress;

    /**
     * Each findViewById runs once here; an id not in the card's tree leaves its field null with no
     * error.
     */
    private VodCardBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.infoView = rootView.findViewById(R.id.infoView);
        this.moreIcon = rootView.findViewById(R.id.moreIcon);
        this.seasonAndEpisode = rootView.findViewById(R.id.seasonAndEpisode);
        this.titleView = rootView.findViewById(R.id.titleView);
        this.vodName = rootView.findViewById(R.id.vodName);
        this.vodPoster = rootView.findViewById(R.id.vodPoster);
        this.vodPosterBottomGradient = rootView.findViewById(R.id.vodPosterBottomGradient);
        this.vodProgress = rootView.findViewById(R.id.vodProgress);
    }

    public static VodCardBinding bind(View rootView) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new VodCardBinding((ConstraintLayout) rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
