/*
 * Wires a Spinner to a typed list, so callers receive the chosen item rather than a raw position.
 */
package extensions

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import app.functional.Function1

/** The spinner helpers of the search keyboard. */
object SpinnerExtensions {
    /** Hands the entry of [items] at each selected position to [onSelected]. */
    @JvmStatic
    fun <T> onItemSelected(spinner: Spinner, items: List<T>, onSelected: Function1<in T, *>) {
        // Assigning the listener replaces any listener already set on the spinner.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // getOrNull skips a position with no matching entry, so a spinner with more rows
                // than items never reads past the list.
                items.getOrNull(position)?.let { onSelected.invoke(it) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
