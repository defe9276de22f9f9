package app.manualurl

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.config.HostConfig
import bindings.DialogManualUrlBinding
import dialog.OneShotDialogFragment
import app.ui.codeinput.DispatchClickListener

/**
 * Lets the user type a host: Add puts it first in HostConfig.hostUrls, as the other hosts are
 * written, and then calls onUrlAdded.
 */
class ManualUrlProviderDialog(@JvmField val onUrlAdded: () -> Unit) : OneShotDialogFragment() {
    lateinit var binding: DialogManualUrlBinding

    companion object {
        /** Read where DispatchClickListener's keyboard branch starts; the value is not used. */
        const val REQUEST_KEY = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogManualUrlBinding.inflate(layoutInflater)
        binding.showKeyboardButton.setOnClickListener(DispatchClickListener(this, 6))
        binding.addButton.setOnClickListener {
            // The typed host is trimmed and wrapped in a fixed scheme and path. Duplicates are not checked.
            HostConfig.hostUrls.add(0, "http://" + binding.urlEditText.text.toString().trim() + "/Nuc7RtVp/")
            onUrlAdded()
        }
        lifecycleScope.launchWhenStarted { EditTextFocusCoroutine(this@ManualUrlProviderDialog) }
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }
}
