/*
 * Horizontal, non-reversed linear layout manager that smooth-scrolls the RecyclerView to whichever
 * item takes focus, then returns what the base three-argument overload reports.
 */
package com.cyleto.ui.base.utils.layout_manager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CustomLinearLayoutManager extends LinearLayoutManager {

    @Override
    public final boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View view) {
        // A null focused view skips scrolling; otherwise its adapter position becomes the scroll
        // target.
        Integer childPosition = view != null ? Integer.valueOf(getPosition(view)) : null;
        if (childPosition != null) {
            int position = childPosition.intValue();
            // scrolls the list to the item that takes focus
            if (position < getItemCount() || position >= 0) {
                parent.smoothScrollToPosition(childPosition);
            }
        }
        return onRequestChildFocus(parent, child, view);
    }

    protected CustomLinearLayoutManager() {
        super(null, 0, false);
    }
}
