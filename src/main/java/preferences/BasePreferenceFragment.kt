/*
 * Base settings pane that sets its title from titleRes, attaches one ActionItemAdapter to the pane
 * list and intercepts D-pad keys. Subclasses supply the view model, the title and the click
 * handler. refreshPreferences runs only after the list has its adapter, so rows submitted there
 * reach a ready list.
 */
package preferences

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModel
import com.tv.zizo.R
import ui.settings.ActionItemAdapter

/**
 * A settings pane: a title over a list of [PreferenceItem] rows. A click goes to [changeListener];
 * D-pad left hands focus back to the screen's section list through [onFocusLose].
 */
abstract class BasePreferenceFragment<VM : ViewModel>(
    private val onFocusLose: () -> Unit,
) : Fragment(R.layout.fragment_preference_pane) {
    abstract val viewModel: VM
    abstract val titleRes: Int
    abstract val changeListener: (PreferenceItem) -> Unit

    /**
     * The lambda reads changeListener only at click time, so the subclass's abstract property is
     * not touched while the base class is being constructed.
     */
    protected val adapter = ActionItemAdapter { changeListener(it) }

    /** Submits the pane's rows; panes that collect a flow submit from there instead. */
    open fun refreshPreferences() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<TextView>(view, R.id.pane_title).setText(titleRes)
        val list = ViewCompat.requireViewById<VerticalGridView>(view, R.id.pane_list)
        list.adapter = adapter
        list.setOnKeyInterceptListener { event ->
            val left = event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT
            if (left && event.action == KeyEvent.ACTION_DOWN) onFocusLose()
            // Returning true for both the down and the up event of D-pad left consumes the key, so
            // the grid never moves focus itself, and onFocusLose runs once per press.
            left
        }
        refreshPreferences()
    }
}
