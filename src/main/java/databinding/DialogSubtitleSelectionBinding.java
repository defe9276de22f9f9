/*
 * Wraps an already inflated subtitle dialog view, which must itself be a RecyclerView, and looks
 * up subtitleList under it.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tv.zizo.R;

/** View binding of dialog_subtitle_selection, the player's subtitle choice. */
public final class DialogSubtitleSelectionBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView subtitleList;

    private DialogSubtitleSelectionBinding(RecyclerView rootView) {
        this.rootView = rootView;
        // findViewById also checks rootView itself, so if the root carries the subtitleList id,
        // both fields name the same view.
        this.subtitleList = rootView.findViewById(R.id.subtitleList);
    }

    /**
     * Inflates nothing. Throws ClassCastException if view is not a RecyclerView.
     */
    public static DialogSubtitleSelectionBinding bind(View view) {
        return new DialogSubtitleSelectionBinding((RecyclerView) view);
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}
