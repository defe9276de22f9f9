/*
 * Collects the main view model's UI state on the splash fragment and turns each response state
 * into screen changes: a loading view, background sync, a permission prompt, an APK download with
 * progress, an install button, or navigation to the next screen. Because collectLatest cancels
 * work for a previous state when a newer one arrives, a pending delay in the waiting branch is
 * dropped if the state changes.
 */
package app.splash.coroutines

import activate.ClickHandler
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.DownloadManager
import android.content.IntentFilter
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.os.Environment
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import state.ResponseState
import app.config.HostConfig
import app.dialogs.dialogBuilder
import app.download.ApkDownloaderImpl
import app.download.DownloadCompleteReceiver
import app.download.DeleteExistingApkJob
import logging.Logger2
import com.cyleto.zmtv.splash.SplashFragment
import com.cyleto.zmtv.worker.MediaSynchronizer
import com.tv.zizo.R
import keyboard.ClickAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun SplashFragment.startMainStateCoroutine()
= mainViewModel.uiState.collectLatest {
    when (val state = it.responseState) {
        is ResponseState.Loading -> {
            binding.apply {
                button.visibility = View.GONE
                progress.isVisible = true
                text.isVisible = true
                text.text = requireContext().getText(R.string.loading_data)
            }
        }

        is ResponseState.Success -> {
            when {
                // Sync work is enqueued only on API 26 and above; on older devices success goes
                // straight to the version check.
                SDK_INT >= O -> {
                    val syncWorkRequest = OneTimeWorkRequestBuilder<MediaSynchronizer>().build()
                    WorkManager.getInstance(requireContext()).enqueue(syncWorkRequest)

                    syncCategories(this, state.data.category)
                }
            }

            val latestVersion = state.data.latestVersion
            // A non-null latest version that differs from HostConfig.channelId shows the update
            // dialog, and navigation then happens only from the dialog callback.
            if (latestVersion != null && latestVersion != HostConfig.channelId) {
                requireContext()
                    .dialogBuilder(
                        "A newer version is available!",
                        "To get the best experience, please update to the latest version available."
                    ) {
                        navigateFromSharedData(this, state.data)
                    }
                    .show()
                // Returning here skips the direct navigation below, so it does not run alongside
                // the dialog.
                return@collectLatest
            }

            Logger2.log("setup: ")
            navigateFromSharedData(this, state.data)
        }

        is ResponseState.Error -> {
            // Any error state leaves the splash screen for the failure screen.
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_splashFragment_to_failureFragment))
        }

        is ResponseState.PermissionRequired -> {
            // The permission request is launched each time this state is emitted, and the button
            // lets the user trigger it again.
            permissionLauncher.launch(arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE))

            binding.apply {
                progress.visibility = View.GONE
                text.isVisible = true
                text.text = requireContext().getText(R.string.enable_permission)
                button.isVisible = true
                button.text = requireContext().getText(R.string.enable)
                button.requestFocus()
                button.setOnClickListener(ClickHandler(this@startMainStateCoroutine, 6))
            }
        }

        is ResponseState.UpdateRequired -> {
            apkDownloader.value.apply {
                val url = state.appUrl
                val version = state.lastVersion

                // The shared apkSubPath is set first because both the destination file and the
                // download request are built from it; package "p" and version "3" give "p_3.apk".
                ApkDownloaderImpl.apkSubPath = "${activity.packageName}_${version}.apk"
                val destination = apkFile(ApkDownloaderImpl.apkSubPath)
                val uri = Uri.parse(url)

                val request = DownloadManager.Request(uri)
                    .setDescription(activity.getString(R.string.downloading_update))
                    .setTitle(activity.getString(R.string.app_update, activity.getString(R.string.app_name)))
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "/" + ApkDownloaderImpl.apkSubPath
                    )
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)

                // Launched in a separate scope rather than inside the collector, so the
                // delete-and-request job keeps running when a newer state arrives.
                scope.launch {
                    DeleteExistingApkJob(destination, this@apply, request)()
                }

                // The receiver is registered for download-complete broadcasts and is given the
                // destination file.
                val onComplete = DownloadCompleteReceiver(this, destination)
                activity.registerReceiver(
                    onComplete,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                )

                binding.apply {
                    button.visibility = View.GONE
                    progress.isVisible = true

                    // The bar switches from indeterminate to determinate at zero so the download's
                    // progress can be shown.
                    progress.isIndeterminate = false
                    progress.invalidate()
                    progress.progress = 0

                    text.isVisible = true
                    text.text = requireContext().getText(R.string.downloading_update)
                }
            }
        }

        is ResponseState.Ready -> {
            binding.apply {
                progress.visibility = View.GONE
                text.isVisible = true
                text.text = requireContext().getText(R.string.install_version)
                button.isVisible = true
                button.text = requireContext().getText(R.string.install_app)
                button.setIconResource(R.drawable.ic_install)
                button.requestFocus()
                // The click action receives the current UI state along with the fragment.
                button.setOnClickListener(ClickAction(it, this@startMainStateCoroutine, 1))
            }
        }

        is ResponseState.Waiting, ResponseState.KeyDeleted -> {
            // Same sync as on success, but with an empty category list.
            when {
                SDK_INT >= O -> {
                    val syncWorkRequest = OneTimeWorkRequestBuilder<MediaSynchronizer>().build()
                    WorkManager.getInstance(requireContext()).enqueue(syncWorkRequest)

                    syncCategories(this@startMainStateCoroutine, listOf<Any>())
                }
            }

            // After one second the splash is popped from the back stack before moving to the
            // account screen, so back does not return to it.
            delay(1000)
            findNavController().popBackStack()
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_accountFragment))
        }

        else -> {}
    }
}
