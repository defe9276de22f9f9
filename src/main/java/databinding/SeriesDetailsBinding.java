/*
 * Inflates the series details layout and finds the poster, name, description, favorite button and
 * the season and episode lists, passing them to the constructor. The public constructor can also
 * be called directly with views found elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tv.zizo.R;

/** View binding of fragment_series_details (written by hand; the build generates none). */
public final class SeriesDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView seriesPoster;
    public final TextView seriesName;
    public final TextView seriesDescription;
    public final ExtendedFloatingActionButton seriesFavoriteButton;
    /**
     * Seasons and episodes are separate RecyclerViews, each needing its own adapter.
     */
    public final RecyclerView seasonList;
    public final RecyclerView episodeList;

    /**
     * Takes the views as given, with no lookup or null check.
     */
    public SeriesDetailsBinding(ConstraintLayout root, ImageView seriesPoster, TextView seriesName,
            TextView seriesDescription, ExtendedFloatingActionButton seriesFavoriteButton,
            RecyclerView seasonList, RecyclerView episodeList) {
        this.root = root;
        this.seriesPoster = seriesPoster;
        this.seriesName = seriesName;
        this.seriesDescription = seriesDescription;
        this.seriesFavoriteButton = seriesFavoriteButton;
        this.seasonList = seasonList;
        this.episodeList = episodeList;
    }

    public static SeriesDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the new layout root, and the cast below
        // requires that root to be a ConstraintLayout.
        View view = inflater.inflate(R.layout.fragment_series_details, parent, attachToParent);
        // All lookups search under view; an id that is not found leaves its field null.
        return new SeriesDetailsBinding((ConstraintLayout) view, view.findViewById(R.id.seriesPoster),
                view.findViewById(R.id.seriesName), view.findViewById(R.id.seriesDescription),
                view.findViewById(R.id.seriesFavoriteButton), view.findViewById(R.id.seasonList),
                view.findViewById(R.id.episodeList));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
