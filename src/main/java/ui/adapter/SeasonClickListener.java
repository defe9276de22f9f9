/*
 * Handles a tap on a season row, reporting the row's adapter position to the season callback. The
 * selection flag and view holder are fixed when the row is bound.
 */
package ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SeasonClickListener implements View.OnClickListener {
    public final boolean isSelected;
    public final SeasonAdapter adapter;
    public final SeasonAdapter.SeasonViewHolder holder;

    public SeasonClickListener(boolean isSelected, SeasonAdapter adapter, SeasonAdapter.SeasonViewHolder holder) {
        this.isSelected = isSelected;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Taps on the row that was selected at bind time do nothing.
        boolean isSelected = this.isSelected;
        SeasonAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // The callback receives holder.getAdapterPosition() first, and only after it returns is adapter.notifyDataSetChanged() called.
        if (!isSelected) {
            adapter.onSeasonClick.invoke(holder.getAdapterPosition());
            holder.getAdapterPosition();
            adapter.notifyDataSetChanged();
        }
    }
}
