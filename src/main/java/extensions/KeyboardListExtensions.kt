package extensions

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView

/** Calls [onLastItem] when a scroll shows the last item of the list. */
class LastItemScrollListener(private val onLastItem: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val count = recyclerView.adapter?.itemCount ?: return
        val last = recyclerView.getChildAt(recyclerView.childCount - 1) ?: return
        if (count > 0 && recyclerView.getChildAdapterPosition(last) == count - 1) onLastItem()
    }
}

object SpinnerExtensions {
    /** Hands the item of [items] at the selected position to [onSelected]. */
    @JvmStatic
    fun <T> onItemSelected(spinner: Spinner, items: List<T>, onSelected: (T) -> Unit) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                items.getOrNull(position)?.let(onSelected)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }
}
