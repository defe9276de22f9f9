/*
 * A RecyclerView scroll listener that runs a callback whenever a scroll leaves the last item
 * visible.
 */
package extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.functional.Function0

/** Calls [onLastItemReached] each time the list's last item comes into view. */
class LastItemScrollListener(private val onLastItemReached: Function0<*>) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Other layout managers are ignored, so the callback never runs with them.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = layoutManager.itemCount
        // Fires on every scroll event while the last item shows, not just once: three small
        // scrolls at the end give three calls. An empty list never fires.
        if (count > 0 && layoutManager.findLastVisibleItemPosition() == count - 1) {
            onLastItemReached.invoke()
        }
    }
}
