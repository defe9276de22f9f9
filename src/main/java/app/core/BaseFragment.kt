package app.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.cyleto.data.remote.network.event.header.HeaderEventService
import com.cyleto.ui.base.KeyEventInterceptor
import com.cyleto.ui.events.ActionEventListener
import com.cyleto.ui.input.KeyDispatchState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Base fragment that wires up lifecycle, action-event observation,
 * and key dispatch.
 */
abstract class BaseFragment<VB : ViewBinding, VM : ViewModel> : Fragment(), KeyEventInterceptor {

    /**
     * Holds a value only between onCreateView and onDestroyView; it is null outside that window.
     */
    private var binding: VB? = null
    private var observeJob: Job? = null

    @JvmField var actionListener: ActionEventListener? = null

    abstract fun createViewModel(): VM

    /**
     * Provides the function that inflates the binding.
     */
    abstract fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    /**
     * The inflater as a property, for the screens that give it so (the live screen); by default
     * the one createBindingInflater gives.
     */
    open val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
        get() = createBindingInflater()

    /**
     * Sets up views after binding is available.
     */
    abstract fun initViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attachToRoot because the fragment manager attaches the returned root
        // view itself.
        binding = createBindingInflater().invoke(inflater, container, false)
        // Register this fragment as the current one
        AppHolder.currentKeyHandler = this
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        startObservingActionEvents()
    }

    override fun onStop() {
        super.onStop()
        stopObservingActionEvents()
    }

    override fun onDetach() {
        super.onDetach()
        stopObservingActionEvents()
        // A detached fragment stops being the current one, unless another has taken its place.
        if (AppHolder.currentKeyHandler === this) AppHolder.currentKeyHandler = null
    }

    override fun onDestroyView() {
        // Also clears the key flag, so it cannot stay true once the view is gone.
        binding = null
        KeyDispatchState.blocked = false
        stopObservingActionEvents()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Register this fragment as the current one
        AppHolder.currentKeyHandler = this
    }

    /**
     * Call only while the view exists, between onCreateView and onDestroyView.
     */
    fun getBinding(): VB {
        @Suppress("UNCHECKED_CAST")
        return binding as VB
    }

    private fun startObservingActionEvents() {
        // Cancels any earlier job first, so repeated onResume calls never leave two collectors
        // running.
        stopObservingActionEvents()
        // With no listener set, nothing is collected; a listener assigned later takes effect only
        // at the next onResume.
        if (actionListener == null) return
        Timber.d("startObservingActionEvents: Now started to listen to action events")
        // Runs in lifecycleScope, so the job also ends when the fragment is destroyed, even
        // without a stop call.
        observeJob = lifecycleScope.launch {
            HeaderEventService.INSTANCE.actionEvent.collect { action ->
                actionListener?.onActionEvent(action)
                Timber.d("startObservingActionEvents: event triggered: $action")
            }
        }
    }

    /** Stops listening to the server's action headers until the next onResume. */
    fun cancelActionObservation() = stopObservingActionEvents()

    private fun stopObservingActionEvents() {
        observeJob?.cancel()
        observeJob = null
    }

    override fun onKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        // The flag is set only while the event is being dispatched
        KeyDispatchState.blocked = true
        activity.dispatchKeyEvent(event)
        KeyDispatchState.blocked = false
        // Always returns false, whatever the activity did with the event.
        return false
    }
}

/** The binding, under the name the Kotlin screens read; only while the view exists. */
val <VB : ViewBinding> BaseFragment<VB, *>.binding: VB
    get() = getBinding()
