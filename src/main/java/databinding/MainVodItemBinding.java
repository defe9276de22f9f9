/*
 * Wraps an already inflated VOD home view and finds, once, the item's name, image and description.
 * It also finds the favorite, info and search controls with their texts, the rows grid, a progress
 * bar and a trailer player view. bind is the only way in and it inflates nothing, so inflating and
 * attaching stay with the caller.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tv.zizo.R;

/** View binding of the VOD home's views (fragment_movies): the item panel, the buttons and the rows. */
public final class MainVodItemBinding implements ViewBinding {
    public final View rootView;
    public final TextView favoriteText;
    public final TextView infoText;
    public final ImageView infoGraphic;
    /**
     * A leanback VerticalGridView, which is a RecyclerView, so the rows are supplied through a
     * RecyclerView adapter.
     */
    public final VerticalGridView outerRecyclerView;
    public final ProgressBar progress;
    public final TextView searchText;
    public final TextView vodDescription;
    public final ImageView vodFavorite;
    public final ImageView vodImage;
    public final TextView vodName;
    public final ImageView vodSearch;
    public final PlayerView vodTrailerPlayer;

    /**
     * Each lookup gives null if the id is absent from the passed view. That null stays, because
     * the fields are final and views added later are never picked up.
     */
    private MainVodItemBinding(View rootView) {
        this.rootView = rootView;
        this.favoriteText = rootView.findViewById(R.id.favoriteText);
        this.infoText = rootView.findViewById(R.id.infoText);
        this.infoGraphic = rootView.findViewById(R.id.infoGraphic);
        this.outerRecyclerView = rootView.findViewById(R.id.outerRecyclerView);
        this.progress = rootView.findViewById(R.id.progress);
        this.searchText = rootView.findViewById(R.id.searchText);
        this.vodDescription = rootView.findViewById(R.id.vodDescription);
        this.vodFavorite = rootView.findViewById(R.id.vodFavorite);
        this.vodImage = rootView.findViewById(R.id.vodImage);
        this.vodName = rootView.findViewById(R.id.vodName);
        this.vodSearch = rootView.findViewById(R.id.vodSearch);
        this.vodTrailerPlayer = rootView.findViewById(R.id.vodTrailerPlayer);
    }

    /**
     * Any View is accepted and no cast is made, so a view of another layout yields a binding with
     * null fields rather than an exception.
     */
    public static MainVodItemBinding bind(View rootView) {
        return new MainVodItemBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
