/*
 * Preference screen titled R.string.live, using a view model shared with the host activity. Clicks
 * are routed by item key: the extra-category item flips a global flag and resubmits the list, and
 * the reset item launches a channel order reset in the view model's scope.
 */
package live

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.cyleto.zina.tv.preferences.screens.live.LivePreferencesViewModel
import com.tv.zizo.R
import app.config.HostConfig
import kotlinx.coroutines.launch
import preference.ActionType
import preferences.PreferenceItem
import preferences.BasePreferenceFragment
import result.ChannelResult

class LivePreferencesFragment(
    onFocusLose: () -> Unit = {},
) : BasePreferenceFragment<LivePreferencesViewModel>(onFocusLose) {

    // activityViewModels gives every fragment of the same activity one shared instance.
    override val viewModel by activityViewModels<LivePreferencesViewModel>()

    override val titleRes: Int = R.string.live

    override val changeListener: (PreferenceItem) -> Unit = {
        when {

            it.key == "extra_category_id" -> {

                // Each change flips HostConfig.showExtraCategory, and the switch shows the new value.
                val enabled = !HostConfig.showExtraCategory
                HostConfig.showExtraCategory = enabled

                // The list must hold this key with a Toggle type, or the cast throws.
                val preference =
                    PreferenceList.preferences.find { p -> p.key == "extra_category_id" }
                (preference?.type as ActionType.Toggle).checked = enabled
                PreferenceList.preferences = PreferenceList.preferences

                adapter.submitList(PreferenceList.preferences)

            }

            // Keys other than these two are ignored.
            it.key == "reset_channel_order" -> resetChannelOrders()
            else -> {}
        }
    }

    // Resubmits the shared list so the adapter picks up changes made elsewhere.
    override fun refreshPreferences() {
        adapter.submitList(PreferenceList.preferences)
    }


    private fun resetChannelOrders() {
        // The reset runs in the view model's scope, not the fragment's, so it keeps going after
        // this fragment is destroyed.
        viewModel.viewModelScope.launch {
            // The outcome is not reported back to the user
            when (viewModel.liveRepository.resetChannelOrders()) {
                is ChannelResult.Failure -> {
                }

                is ChannelResult.Success -> {
                }
            }

        }
    }

    companion object {
        const val CATEGORY_NONE = 0
    }
}
