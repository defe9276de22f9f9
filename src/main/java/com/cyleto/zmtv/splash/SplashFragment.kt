/*
 * The splash screen requests two storage permissions in debug builds and marks them granted
 * otherwise. Once the permission state turns true, it resets the activity-shared main state and
 * starts the main state coroutine. As the action listener, it also handles server header events.
 * Given a login response, navigateFromSharedData picks a start screen from a launcher extra or an
 * incoming link, and syncCategories queues a one-time background job carrying up to ten
 * categories.
 */
package com.cyleto.zmtv.splash

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import clock.ServerClock
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.zmtv.MainActivity
import com.cyleto.zmtv.databinding.FragmentSplashBinding
import com.cyleto.zmtv.worker.CategorySynchronizer
import com.tv.zizo.R
import app.config.HostConfig
import contracts.RequestPermissionsContract
import app.download.ApkDownloaderImpl
import com.cyleto.ui.events.ActionEventListener
import json.toJson
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger2
import auth.response.LoginResponse
import app.responses.ResponseAction
import splashactions.SplashAction
import app.core.BaseFragment as BaseVmFragment
import app.splash.coroutines.SplashViewModel
import app.splash.coroutines.startMainStateCoroutine
import state.ResponseState

class SplashFragment :
    BaseVmFragment<FragmentSplashBinding, SplashViewModel>(),
    ActionEventListener {
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSplashBinding =
        FragmentSplashBinding::inflate

    /**
     * Returns the fragment-scoped splash model, so it lives only as long as this fragment, while
     * mainViewModel is shared with the activity.
     */
    override fun createViewModel() = splashViewModel

    val binding get() = getBinding()

    val splashViewModel: SplashViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In debug builds, the request result reaches permissionLauncher, which forwards a
        // PermissionResult action to the splash view model.
        if (HostConfig.isDebug) {
            permissionLauncher.launch(arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))
        } else {
            // Permissions are treated as granted when no request is needed.
            val permissionState = splashViewModel.mutablePermissionState
            // copy keeps the state's other fields and sets only value to true, which the collector
            // in initViews treats as granted.
            permissionState.value = permissionState.value.copy(value = true)
        }
        // Assigning this fragment as actionListener routes header action events to onActionEvent.
        actionListener = this
    }

    /**
     * Registering as a property initializer runs during construction, before the fragment is
     * started, which registerForActivityResult requires.
     */
    @JvmField
    val permissionLauncher =
        registerForActivityResult(RequestPermissionsContract()) { granted: Boolean ->
            splashViewModel.onAction(SplashAction.PermissionResult(granted))
        }

    override fun onActionEvent(event: ActionHeaderEvent) {
        // ChangeTime adds event.time to the current offset rather than replacing it, so an offset
        // of 100 and a time of 50 give 150. Reload, stop and unlisted events do nothing.
        when (event) {
            is ActionHeaderEvent.ChangeTime -> ServerClock.offset = ServerClock.offset.plus(event.time)
            ActionHeaderEvent.ContentReload -> Unit
            ActionHeaderEvent.ContentStop -> Unit
            ActionHeaderEvent.ExitApp -> requireActivity().finish()
            // Sends the same reset action that a permission grant triggers in initViews.
            ActionHeaderEvent.RefreshLogin -> mainViewModel.onAction(ResponseAction.ResetAction.INSTANCE)
            else -> Unit
        }
    }

    /**
     * The Lazy wrapper delays building the downloader, and its requireActivity call, until value
     * is first read.
     */
    val apkDownloader = lazy {
        ApkDownloaderImpl(
            requireActivity(),
            SplashProgressUpdater(this),
            DownloadReadyHandler(this),
            DownloadFailedHandler(this),
        )
    }
    
    override fun initViews() {

        binding.macAddress.text = HostConfig.sessionId

        // Collection is suspended while the view lifecycle is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            launch {
                // collectLatest cancels the previous block on each new emission. A null value
                // matches neither branch and changes nothing.
                splashViewModel.permissionState.collectLatest {
                    if (it.value == true) {
                        Logger2.log("setup:    permissionsGranted == true")
                        mainViewModel.onAction(ResponseAction.ResetAction.INSTANCE)
                        // Launched in the fragment's own scope, so cancelling the collector block
                        // does not cancel the main state coroutine.
                        this@SplashFragment.lifecycleScope.launch { startMainStateCoroutine() }
                    } else if (it.value == false) {
                        mainViewModel.onAction(ResponseAction.SetResponseStateAction(ResponseState.NONE))
                    }
                }
            }
        }

    }

    /**
     * Pops the current destination first, so Back does not return to the splash screen.
     */
    fun NavDirections.navigateTo() {

        val navController =  findNavController()
        navController.popBackStack()
        navController.navigate(this)
    }
    
    // Opens the screen requested by the launcher through the shared data id extra.
    fun navigateFromSharedData(fragment: SplashFragment, loginResponse: LoginResponse) {
        val sharedDataId = fragment.requireActivity().intent.getStringExtra("zina_and_launcher_shared_data_id")
        // A link the app was started with opens its own screen.
        val link = fragment.requireActivity().intent.getParcelableExtra<Uri>(MainActivity.LINK)
        // With no launcher extra and no link, the live screen opens.
        if (sharedDataId == null && link == null) {
            ActionOnlyNavDirections(R.id.action_global_liveV2Fragment).navigateTo()
            return
        }
        // A link takes priority over the extra. Branches that navigate directly return early, so
        // only branches that build a URI reach the deep-link request below.
        val deepLink = link ?: when (sharedDataId) {
            "arabic" -> {
                // Uses the first category with type 2. If there is none, or no category list, a
                // toast is shown and the live screen opens.
                val arabicCategory = loginResponse.category?.firstOrNull { it.type == 2 }
                if (arabicCategory == null) {
                    Toast.makeText(fragment.requireContext(), "Something went wrong with Arabic Category", Toast.LENGTH_SHORT).show()
                    ActionOnlyNavDirections(R.id.action_global_liveV2Fragment).navigateTo()
                    return
                }
                Uri.parse("zmtv://channels/Arabic/${Uri.encode(arabicCategory.download)}/-1/true")
            }
            "movies" -> {
                ActionOnlyNavDirections(R.id.action_global_movieFragment).navigateTo()
                return
            }
            "series" -> {
                ActionOnlyNavDirections(R.id.action_global_seriesFragment).navigateTo()
                return
            }
            "osn" -> {
                // Appends type=OSN to the channels URL, then encodes the whole URL as a single
                // path segment of the deep link.
                val param = Uri.parse(HostConfig.channelsUrl).buildUpon()
                    .appendQueryParameter("type", "OSN")
                    .build()
                    .run { toString() }
                Uri.parse("zmtv://channels/OSN/${Uri.encode(param)}/-1/true")
            }
            "kids" -> {
                // The genre id falls back to "0" when there is no filter list or no entry named
                // Animation.
                val id = loginResponse.vodGenreFilter?.firstOrNull { it.name == "Animation" }?.id ?: "0"
                val param = Uri.parse(HostConfig.movieListUrl).buildUpon()
                    .appendQueryParameter("genre", id)
                    .build()
                    .run { toString() }
                Uri.parse("zmtv://all_movies/${Uri.encode(param)}")
            }
            "live" -> {
                ActionOnlyNavDirections(R.id.action_global_liveV2Fragment).navigateTo()
                return
            }
            "sport" -> {
                val param = Uri.parse(HostConfig.channelsUrl).buildUpon()
                    .appendQueryParameter("type", "Sport")
                    .build()
                    .run { toString() }
                Uri.parse("zmtv://channels/Sport/${Uri.encode(param)}/-1/true")
            }
            else -> {
                ActionOnlyNavDirections(R.id.action_global_liveV2Fragment).navigateTo()
                return
            }
        }

        // Mirrors navigateTo: the splash screen is popped before the deep-link request is
        // navigated.
        val request = androidx.navigation.NavDeepLinkRequest.Builder.fromUri(deepLink).build()
        fragment.findNavController().run {
            popBackStack()
            navigate(request)
        }
    }
    
    fun syncCategories(
        fragment: SplashFragment,
        categories: List<*>?,
    ) {
        val packageName = fragment.requireContext().packageName
        // For any other package name, the function returns and nothing is enqueued.
        if (packageName != "com.tv.zizo") return

        // Null categories become an empty list, and at most the first ten are serialized to JSON.
        val limitedCategories = categories?.take(10) ?: emptyList()
        val map = HashMap<String, Any>()
        val categoriesAsJson = limitedCategories.toJson()

        map["category_input_key"] = categoriesAsJson
        val builder = androidx.work.OneTimeWorkRequest.Builder(CategorySynchronizer::class.java)
        // The JSON string is passed as worker input under the key category_input_key.
        val request = builder.setInputData(androidx.work.Data.Builder().putAll(map).build()).build()

        // Each call enqueues a new one-time request.
        WorkManager.getInstance(fragment.requireContext()).apply {
            this.enqueue(request)
        }
    }

}
