package app.subtitle

import adapters.SubtitleAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.content.SubtitleGroup
import com.tv.zizo.R
import databinding.DialogSubtitleSelectionBinding
import dialog.OneShotDialogFragment
import ui.vod.events.PlayerEvent
import logging.Logger2
import state.PlayerUiState
import ui.vod.player.PlayerViewModel

/**
 * Selecting a subtitle sends the choice to the shared view model and closes the dialog, so each
 * dialog shows at most one selection.
 */
class PlayerSubtitleDialog(private val viewModel: PlayerViewModel) : OneShotDialogFragment() {

    /**
     * View binding of the dialog layout, set in [onCreateDialog].
     */
    private lateinit var binding: DialogSubtitleSelectionBinding

    /**
     * RecyclerView adapter containing available subtitle option models.
     */
    private val subtitleAdapter: SubtitleAdapter = SubtitleAdapter(viewModel) { subtitle: SubtitleGroup ->
        viewModel.onEvent(PlayerEvent.SubtitleSelected(subtitle))
        dismiss()
    }

    /**
     * Overrides [OneShotDialogFragment.onCreateDialog] to support subtitle selection dialog
     *
     * @return A new instance of [Dialog] configured for subtitle selection
     * @see OneShotDialogFragment.onCreateDialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Initialize the layout
        val view = layoutInflater.inflate(R.layout.dialog_subtitle_selection, null, false)

        // Bind views
        binding = DialogSubtitleSelectionBinding.bind(view)

        binding.subtitleList.adapter = subtitleAdapter

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setView(binding.root)
        return builder.create()
    }

    /**
     * This returns the root created in onCreateDialog, so onCreateDialog must have run first,
     * otherwise the lateinit binding throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Subscribe to subtitle list updates
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { state: PlayerUiState ->
                Logger2.log("Subtitles added: ${state.subtitles.size}")
                // Each state emission replaces the whole adapter list, even when only other fields
                // changed.
                subtitleAdapter.setItems(state.subtitles)
            }
        }

        return binding.root
    }
}
