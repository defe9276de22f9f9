package app.manualurl

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.channels.ClickHandler
import bindings.DialogManualUrlBinding
import dialog.OneShotDialogFragment
import app.ui.codeinput.DispatchClickListener

/**
 * Lets the user type a host: Add puts it first in HostConfig.hostUrls, as the other hosts are
 * written, and then calls onUrlAdded.
 */
class ManualUrlProviderDialog(@JvmField val onUrlAdded: () -> Unit) : OneShotDialogFragment() {
    lateinit var binding: DialogManualUrlBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogManualUrlBinding.inflate(layoutInflater)
        binding.showKeyboardButton.setOnClickListener(DispatchClickListener(this, 6))
        binding.addButton.setOnClickListener(ClickHandler(this, binding, 1))
        lifecycleScope.launchWhenStarted { focusUrlField(this@ManualUrlProviderDialog) }
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }
}
