/*
 * Hosts the settings screen: a vertical list of preference sections, plus a child fragment
 * container for the selected section's content. The list adapter sends a picked screen to
 * ScreenViewModel, and its second callback moves focus into the container. initViews collects
 * screenFlow while the view is started. On each emission it submits the section list again and
 * swaps the container's child fragment to match the current screen's text resource. The fragment
 * also acts as the action listener and handles header events such as exit, time changes and login
 * refresh.
 */
package com.cyleto.zina.tv.preferences.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import ui.settings.PreferenceItemAdapter
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.zina.tv.preferences.screens.about.AboutPreferencesFragment
import live.LivePreferencesFragment
import com.cyleto.zina.tv.preferences.screens.vod.VodPreferencesFragment
import com.cyleto.zina.tv.preferences.ui.FragmentPreferencesInflater
import com.cyleto.ui.events.ActionEventListener
import app.core.BaseFragment
import com.cyleto.zina.tv.ui.ScreenViewModel
import app.responses.ResponseAction
import com.cyleto.zina.tv.preferences.ui.FocusPrimaryViewAction
import com.cyleto.zina.tv.preferences.ui.FocusSecondaryViewAction
import com.cyleto.zina.tv.preferences.ui.FocusTertiaryViewAction
import com.tv.zizo.R
import kotlinx.coroutines.flow.collect
import logging.Logger2
import com.cyleto.zina.tv.preferences.databinding.FragmentPreferencesBinding
import device.DeviceUtils

class PreferencesFragment : BaseFragment<FragmentPreferencesBinding, ScreenViewModel>(),
    ActionEventListener {
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPreferencesBinding =
        FragmentPreferencesInflater
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val screenViewModel by viewModels<ScreenViewModel>()
    override fun createViewModel(): ScreenViewModel = screenViewModel
    /**
     * Reads the binding through getBinding on every access, so it should be used only while the
     * fragment has a view.
     */
    private val binding: FragmentPreferencesBinding @JvmName("currentBinding") get() = getBinding()
    /**
     * Created together with the fragment, before any view exists; the second callback reads
     * binding only when it is called.
     */
    private val preferencesAdapter: PreferenceItemAdapter = PreferenceItemAdapter(
        { screen ->
            screenViewModel.onAction(screen)
        },
        {
            binding.preferencesFragmentContainer.requestFocus()
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate, before initViews runs, so this fragment handles header events from
        // the start.
        actionListener = this@PreferencesFragment
    }

    override fun onActionEvent(event: ActionHeaderEvent) {
        when (event) {
            // Content stop and reload need no handling on this screen.
            ActionHeaderEvent.ContentStop,
            ActionHeaderEvent.ContentReload,
            -> Unit

            ActionHeaderEvent.ExitApp -> {
                requireActivity().finish()
            }

            is ActionHeaderEvent.ChangeTime -> {
                // Offsets add up: two events with time 30 raise the offset by 60.
                DeviceUtils.timeOffset += event.time.toLong()
            }

            ActionHeaderEvent.RefreshLogin -> {
                mainViewModel.onAction(ResponseAction.ResetAction.INSTANCE)
            }
        }
    }

    override fun initViews() {
        binding.preferencesList.adapter = preferencesAdapter
        binding.preferencesList.requestFocus()

        // launchWhenStarted pauses collection while the view is below STARTED and cancels it when
        // the view lifecycle ends, so binding is not read after the view is gone.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            screenViewModel.screenFlow.collect { screens ->
                preferencesAdapter.submitList(screens.preferencesScreens)
                // Every emission replaces the child fragment, even when the current screen has not
                // changed. A textRes that matches no branch leaves the container as it is.
                when (screens.current.textRes) {
                    R.string.account -> {
                        Logger2.log("FragmentTransaction: Account")
                        // Account, VOD and live children each get a focus action built from this
                        // fragment (primary, secondary and tertiary); About gets none.
                        childFragmentManager.beginTransaction().replace(
                            binding.preferencesFragmentContainer.id,
                            app.ui.account.AccountPreferenceFragment(
                                FocusPrimaryViewAction(this@PreferencesFragment)::invoke
                            ),
                        ).commit()
                    }

                    R.string.vod -> {
                        Logger2.log("FragmentTransaction: VOD")
                        childFragmentManager.beginTransaction().replace(
                            binding.preferencesFragmentContainer.id,
                            VodPreferencesFragment(
                                FocusSecondaryViewAction(this@PreferencesFragment)::invoke
                            ),
                        ).commit()
                    }
                    R.string.about -> {
                        Logger2.log("FragmentTransaction: About")
                        childFragmentManager.beginTransaction().replace(
                            binding.preferencesFragmentContainer.id,
                            AboutPreferencesFragment()
                        ).commit()
                    }
                    R.string.live-> {
                        childFragmentManager.beginTransaction().replace(
                            binding.preferencesFragmentContainer.id,
                            LivePreferencesFragment(
                                FocusTertiaryViewAction(this@PreferencesFragment)::invoke
                            )
                        ).commit()
                    }
                }
            }
        }
    }

}
