package ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public ArrayList items = new ArrayList();

    @Override
    public final int getItemCount() {
        // Reads the list directly, so a change to items shows only after a matching notify call.
        return this.items.size();
    }

    /** Makes the holder of a new item view; every item has the same view type. */
    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return (VH) createViewHolder(parent);
    }
}
