/*
 * Inflates the category grid layout and finds, once, the category title, the grid, a next-page
 * loader, a main loader and a status image and text. The private constructor is reached only
 * through inflate, so every binding owns a freshly inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.tv.zizo.R;

/** View binding of fragment_all_vod (a category grid of movies or series). */
public final class FragmentAllVodBinding implements ViewBinding {
    /**
     * Private, unlike the view fields, so the root is reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView vodCategoryName;
    public final VerticalGridView vodGrid;
    public final ProgressBar nextPageLoader;
    public final ProgressBar loader;
    public final ImageView statusImage;
    public final TextView statusText;

    private FragmentAllVodBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // Each lookup returns null if the id is missing from the layout. Because the fields are
        // final, a missing view stays null for the binding's whole life.
        vodCategoryName = rootView.findViewById(R.id.vodCategoryName);
        vodGrid = rootView.findViewById(R.id.vodGrid);
        nextPageLoader = rootView.findViewById(R.id.nextPageLoader);
        loader = rootView.findViewById(R.id.loader);
        statusImage = rootView.findViewById(R.id.statusImage);
        statusText = rootView.findViewById(R.id.statusText);
    }

    public static FragmentAllVodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the new layout itself, which the cast needs. Attaching
        // happens below, and only on request.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_all_vod, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return new FragmentAllVodBinding(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
