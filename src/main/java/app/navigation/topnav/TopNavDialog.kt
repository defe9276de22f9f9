/*
 * Shows a full-screen navigation list that slides down into view, handles remote and keyboard
 * keys, and forwards the chosen item to the caller. onCreateView binds the layout. onViewCreated
 * then attaches the adapter, installs the key listener, starts collecting the view model's list
 * and runs the slide-in. Item clicks go through a cancellable coroutine so that only the last
 * quick selection is delivered. The isExpanded flag, set when the animation ends, decides whether
 * Menu or Escape may dismiss the dialog.
 */
package app.navigation.topnav

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.navigation.ui.NavigationAdapter
import com.cyleto.ui.viewmodels.navigation.NavigationViewModel
import com.tv.zizo.R
import com.tv.zizo.databinding.DialogNavBinding
import dialog.FullScreenDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nav.NavItem

class TopNavDialog(
    private val navigationViewModel: NavigationViewModel,
    private val onNavItemSelected: (NavItem) -> Unit,
    private val onDismiss: () -> Unit
) : FullScreenDialogFragment() {

    /**
     * Screen width divided by density, computed in onViewCreated; for example, 1920 px at density
     * 2 gives 960. It serves as the upward starting offset of the slide-in.
     */
    private var widthDp = 0f
    /**
     * Stays false until the slide-in finishes, so Menu or Escape pressed during the 250 ms
     * animation is not consumed and does not dismiss.
     */
    private var isExpanded = false
    private lateinit var binding : DialogNavBinding
    /**
     * Holds the pending selection; the click handler cancels it before launching a new one.
     */
    private var navigationJob: Job? = null

    private val navigationAdapter = NavigationAdapter(
        navigationViewModel,
        { navItem ->
            // Cancel any previous navigation job
            navigationJob?.cancel()

            // Create a new job to handle navigation with a slight delay
            navigationJob = lifecycleScope.launch {
                // If another item is clicked within 300 ms, this job is cancelled while suspended
                // here and the earlier item is never delivered.
                delay(300)
                onNavItemSelected(navItem)
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_nav, null, false)
        // Assigns the lateinit binding here, which must happen before onViewCreated and
        // observeStates read it.
        binding = DialogNavBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.list.adapter = navigationAdapter
        val metrics = binding.frame.context.resources.displayMetrics
        widthDp = metrics.widthPixels / metrics.density

        // Only key-down events are handled; returning true consumes the key.
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_ESCAPE -> {
                            if (isExpanded) {
                                dismiss()
                                return true
                            }
                        }
                        // Left pulls focus back to the list, Right is swallowed so focus cannot
                        // move right, and Down requests list focus but still falls through to
                        // default handling.
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            binding.list.requestFocus()
                            return true
                        }
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            return true
                        }
                        KeyEvent.KEYCODE_DPAD_DOWN ->{
                            binding.list.requestFocus()
                        }
                    }
                }
                // Unmatched keys, key-up events, and Menu or Escape before expansion are left to
                // the dialog.
                return false
            }
        })

        // Collection suspends for as long as the flow emits and is cancelled with the fragment's
        // lifecycle.
        lifecycleScope.launch {
            observeStates()
        }

        // Start animation
        ObjectAnimator.ofFloat(binding.container, "translationY", -widthDp, 0f).apply {
            duration = 250
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Only a completed animation sets the flag; a cancelled one leaves Menu and Escape
                // unable to dismiss.
                override fun onAnimationEnd(animation: Animator) { isExpanded = true }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    private suspend fun observeStates() {
        navigationViewModel.navigationList.collect { items ->
            binding.list.apply {
                // Reattaches the same adapter on every emission before handing it the new list.
                adapter=navigationAdapter
                navigationAdapter.submitList(items)
            }
        }
    }


}
