/*
 * Scroll listener that triggers paging when the list cannot scroll further down.
 */
package paging

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onLoadMore] whenever the list shows its end (no further row below) after a scroll or a
 * layout, so a first page that fits on the screen is followed by the next one too.
 */
class LoadMoreScrollListener(private val onLoadMore: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Fires on every such callback, so onLoadMore must ignore calls while a page is loading or
        // when no page is left.
        if (!recyclerView.canScrollVertically(1)) onLoadMore()
    }
}
