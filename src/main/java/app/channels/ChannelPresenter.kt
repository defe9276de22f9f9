/*
 * A dialog fragment built in code, with a search field above a channel list. Text edits become
 * SearchQuery events on the shared LiveViewModel, and the fragment's lifecycle scope copies every
 * channelsState value into the adapter. A click on a row reports the channel and dismisses the
 * dialog.
 */
package app.channels

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.events.CategoryEvent
import com.cyleto.ui.live.LiveViewModel
import com.tv.zizo.R
import dialog.OneShotDialogFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import model.Channel

/**
 * The live menu's channel search: the typed text is the view model's search query, the list shows
 * its results (channelsState), and a picked channel goes to [onChannelSelected] and closes the dialog.
 */
class ChannelPresenter(
    private val liveViewModel: LiveViewModel,
    private val onChannelSelected: (Channel) -> Unit
) : OneShotDialogFragment() {

    /**
     * The callback runs before dismiss, so onChannelSelected fires while the dialog is still
     * attached.
     */
    private val results = ChannelAdapter {
        onChannelSelected(it)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val query = EditText(context).apply {
            hint = getString(R.string.search)
            // setText comes before the listener is added, so showing the current query sends no
            // new search event.
            setText(liveViewModel.searchFilterState.value.query)
            doAfterTextChanged {
                // Each edit carries the current isSorted flag, so typing keeps the sort choice
                // already made.
                liveViewModel.handleEvent(CategoryEvent.SearchQuery(it.toString(), liveViewModel.searchFilterState.value.isSorted))
            }
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = results
        }
        // The collector lives in the fragment's lifecycleScope and ends when the fragment is
        // destroyed.
        lifecycleScope.launch { liveViewModel.channelsState.collect { results.submitList(it) } }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(query)
            addView(list)
        }
        return AlertDialog.Builder(context).setView(content).create()
    }
}
