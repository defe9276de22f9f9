/*
 * Grid layout manager, one span when constructed, that smooth-scrolls only on focus moves of
 * exactly one full row, remembering the last focused position between calls.
 */
package com.cyleto.ui.base.utils.layout_manager;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridCategoryLayoutManager extends GridLayoutManager {
    public int lastPosition;

    @Override
    public final boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View view) {
        Integer childPosition = view != null ? Integer.valueOf(getPosition(view)) : null;
        if (childPosition != null) {
            int position = childPosition.intValue();
            // scrolls only when focus moves by exactly H positions from the last focused item
            if (position - this.lastPosition == getSpanCount() || this.lastPosition - position == getSpanCount()) {
                parent.smoothScrollToPosition(childPosition);
            }
            this.lastPosition = position;
        }
        return onRequestChildFocus(parent, child, view);
    }

    protected GridCategoryLayoutManager() {
        super(null, 1);
    }
}
