/*
 * A single-choice list dialog for the live screen's channel type filter. onViewCreated launches
 * TypeDialogOnViewCreated for this dialog, together with a collector that refills the adapter from
 * typeList on each emission and checks the view model's current filter. A click sends SetType with
 * the clicked name to the view model and then dismisses the dialog.
 */
package typedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import app.live.events.CategoryEvent
import com.cyleto.ui.live.LiveViewModel
import dialog.OneShotDialogFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The side menu's type filter: lists "ALL" and the channel types; a pick sets the filter. */
class TypeDialog(val viewModel: LiveViewModel) : OneShotDialogFragment() {
    /**
     * Starts empty, so the list shows no rows until a value is emitted.
     */
    val typeList = MutableStateFlow<List<String>>(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(inflater.context).apply {
            adapter = ArrayAdapter<String>(inflater.context, android.R.layout.simple_list_item_single_choice)
            choiceMode = ListView.CHOICE_MODE_SINGLE
            setOnItemClickListener { _, _, position, _ ->
                viewModel.handleEvent(CategoryEvent.SetType(typeList.value[position]))
                dismiss()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view as ListView
        viewLifecycleOwner.lifecycleScope.launch { TypeDialogOnViewCreated(this@TypeDialog) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both coroutines run in the view's lifecycle scope, so they stop when the view is
            // destroyed.
            typeList.collect { types ->
                @Suppress("UNCHECKED_CAST")
                (list.adapter as ArrayAdapter<String>).apply { clear(); addAll(types) }
                // The check mark follows the view model's filter rather than the last click, so a
                // new dialog view shows the type already applied.
                list.setItemChecked(types.indexOf(viewModel.typeFilterState.value), true)
            }
        }
    }
}
