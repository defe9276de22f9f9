package app.ui.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.responses.ResponseAction
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel
import com.tv.zizo.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import preferences.PreferenceItem
import app.viewmodel.SetResponseStateCoroutine

/**
 * The account pane: re-login (a new login request, with a toast for its outcome), clear the stored
 * values, exit the app.
 */
class AccountPreferenceFragment(
    @Suppress("UNCHECKED_CAST") onFocusLose: () -> Unit = AccountActionLambda.INSTANCE as () -> Unit,
) : PreferenceFragmentBase<AccountPreferenceViewModel>(onFocusLose) {
    override val viewModel by viewModels<AccountPreferenceViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    override val titleRes: Int = R.string.account

    override val changeListener: (PreferenceItem) -> Unit = { onActionItemClick(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.itemsState.collect { adapter.submitList(it as List<PreferenceItem>) }
        }
    }

    private fun onActionItemClick(item: PreferenceItem) {
        when (item.key) {
            "re_login_action" -> {
                // The row stays disabled until the request ends, so it cannot be sent twice.
                viewModel.changeReLoginState(false)
                mainViewModel.onAction(
                    ResponseAction.GetResponseAction(
                        { viewModel.changeReLoginState(true); ReLoginLauncher(this).invoke() },
                        { viewModel.changeReLoginState(true); LoginFailedLauncher(this).invoke() },
                    )
                )
            }
            "clear_data" -> lifecycleScope.launch { SetResponseStateCoroutine(mainViewModel).run() }
            "exit_action" -> requireActivity().finish()
        }
    }
}
