/*
 * Binds live-channel state to the fragment's views and drives one HLS player for live and
 * time-shifted channels. Construction runs view setup, flow collection and lifecycle wiring in
 * that order. The collectors launched in the given scope rebuild the shared decryptor and reselect
 * the category on main events, and they switch the loading, empty and list views as the channel
 * list and load state change. Three further collectors receive this helper as well. The two play
 * methods decrypt part of a channel URL with the shared decryptor, build the stream URL and pass
 * it to the player.
 */
package app.ui.channel

import android.annotation.SuppressLint
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.base.BaseUIHelper
import databinding.FragmentLiveBinding
import app.decryption.ChannelDecryptor
import app.hls.HlsPlayer
import app.live.events.CategoryEvent
import logging.Logger2 as Logger
import model.Channel
import app.player.BasePlayer
import app.text.TextValue
import app.timeshift.TimeShiftTimer
import app.ui.state.UiState
import app.utils.setupGridLayoutWithGroups
import com.cyleto.common.security.decryption.AESDecryption
import com.cyleto.ui.base.player.ZinaPlayerLifecycleObserver
import com.cyleto.ui.live.LiveViewModel
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlinx.coroutines.Dispatchers
import app.player.play
import auth.response.categories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.TimeZone

/**
 * Binds the live channel state to the fragment views and drives channel playback.
 */
@SuppressLint("SetTextI18n")
class ChannelUIHelper(
    val liveViewModel: LiveViewModel,
    private val mainViewModel: MainViewModel,
    @JvmField val binding: FragmentLiveBinding,
    lifecycle: Lifecycle,
    private val coroutineScope: CoroutineScope,
    private val repository: TextValue,
    private val adapter: ChannelAdapter
) : BaseUIHelper() {

    // Decryption manager
    private var decryptor: AESDecryption? = null

    // Player management
    private val playerLazy = lazy { HlsPlayer(binding.root.context, PlayerStateHandler(this), EmptyAction.INSTANCE) }
    /**
     * The player is created on first read, with binding.root.context, so it cannot exist before
     * the binding.
     */
    val player: BasePlayer<SimpleExoPlayer> by playerLazy

    private var playerJob: Job? = null



    /**
     * setupUI reads player, so the player exists before any collector or lifecycle action that
     * gets this helper runs.
     */
    init {
        setupUI()
        collectData()
        setupPlayerLifecycle(lifecycle)
    }

    /**
     * Configure UI components and layout
     */
    private fun setupUI() {
        binding.playerView.player = player.player

        binding.channelList.adapter = adapter
        with(binding.channelList) { this@with.setupGridLayoutWithGroups(98f, 49f) }
    }

    /**
     * Collect and manage all data flows from ViewModels
     */
    private fun collectData() {
        // Collect main ViewModel events
        coroutineScope.launch {

            // collectLatest cancels the unfinished handling of an earlier event, including a
            // decryptor build still running on IO, when a newer event arrives.
            mainViewModel.scope.collectLatest { event ->
                Logger.log("ChannelUIHelper: Channel decryptor created")
                // The decryptor is rebuilt on every main event, on the IO dispatcher.
                decryptor = withContext(Dispatchers.IO) { ChannelDecryptor(repository) }

                // The current selection is a (category, position) pair. It is selected again only
                // if an entry with the same id appears in the new event's categories; otherwise
                // the selection is left as it is.
                val (category, position) = liveViewModel.selectedCategoryState.value
                event.data.categories?.find { it.id == category.id }?.let {
                    liveViewModel.handleEvent(CategoryEvent.SelectCategory(it, position))
                }
            }
        }

        // Collect filtered channels

        coroutineScope.launch {
            liveViewModel.filteredChannels.collectLatest { channels ->

                    if (liveViewModel.selectedSubCategoryState.value != null) {
                        // indexOf returns -1 when the selected channel is not in the list, and
                        // that value is passed on unchanged.
                        val index = liveViewModel.filteredChannels.value.indexOf(liveViewModel.channelSelectionState.value.first)
                        liveViewModel.handleEvent(CategoryEvent.SetChannelIndex(index))
                    }

                    liveViewModel.handleEvent(CategoryEvent.UpdateTypes.INSTANCE)

                    // The empty view is shown only when loading has finished. While loading, the
                    // views set by the loadedChannels collector stay as they are.
                    if (channels.isEmpty()) {
                        if (liveViewModel.loadedChannels.value !is UiState.Loading) {
                            binding.loadingView.isInvisible = true
                            binding.channelList.isInvisible = true


                            binding.emptyView.isVisible = true


                        }
                    } else {
                        adapter.channels = channels
                        adapter.notifyDataSetChanged()

                        binding.emptyView.isInvisible = true
                        binding.loadingView.isInvisible = true


                        binding.channelContainer.isVisible = true
                        // Loading hid the list itself; the container alone would leave it hidden.
                        binding.channelList.isVisible = true

                        // collectLatest cancels this wait when a newer list arrives, so only the
                        // latest list gets the forced relayout.
                        delay(500)
                        binding.root.requestLayout() // Forces layout to refresh
                        binding.channelList.requestLayout() // Forces layout to refresh
                    }
            }
        }

        // Collect channel list state
        coroutineScope.launch {
            liveViewModel.loadedChannels.collectLatest { result ->
                when (result) {
                    // Only Loading changes views here. For the other states, visibility is left to
                    // the filteredChannels collector.
                    UiState.Loading.INSTANCE -> {

                        binding.channelList.isInvisible = true
                        binding.emptyView.isInvisible = true


                        binding.loadingView.isVisible = true
                    }
                    is UiState.Success,
                    is UiState.Error,
                    UiState.Empty.INSTANCE -> {

                    }
                }
            }
        }

        // Remaining playback collectors
        coroutineScope.launch(block = SelectedChannelCollector(this))
        coroutineScope.launch(block = TimeShiftCollector(this))
        coroutineScope.launch(block = PlaybackStateCollector(this))
    }


    /**
     * Player lifecycle management
     */
    private fun setupPlayerLifecycle(lifecycle: Lifecycle) {
        // Resume, stop and destroy each run an action that receives this helper. Nothing runs on
        // create.
        ZinaPlayerLifecycleObserver(lifecycle,
            onCreate = null
            , onResume = PlayerSoftResumeAction(this)
            , onStop = PlayerCancelPendingJobAction(this), onDestroy = PlayerResetAction(this)
        )
    }


    suspend fun playChannel(channel: Channel) {

        // Live playback hides the controllers on both player views, while time-shift playback
        // shows them.
        binding.secondaryPlayerView.useController = false
        binding.playerView.useController = false
        // With a baseUrl "A" and a decrypted part "B", the URL played is "AB".
        val decryptedChannel = getDecryptedChannelPrefix(channel.encryptedUrl)
        val url = "${channel.baseUrl}$decryptedChannel"
        // Playback readiness and the seek position come from the channel's startIndex and
        // startPosition.
        player.play(
            url = url,
            playWhenReady = channel.startIndex,
            seekTo = channel.startPosition
        )
    }

    suspend fun playTimeShiftChannel(channel: Channel) {
        binding.secondaryPlayerView.useController = true
        binding.playerView.useController = true
        val decryptedChannel = getDecryptedChannelPrefix(channel.timeShiftUrl)
        val urlBuilder = StringBuilder(decryptedChannel)
        val startTime =
            TimeShiftTimer.startTime
        // Get the current time in milliseconds and convert to seconds
        val stopTime = (System.currentTimeMillis() / 1000)
        // This sets the default time zone for the whole process, not just for this call, so any
        // later date formatting in the app also uses UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // Get playlist start time / now time
        val timeStamp = TimeShiftTimer.playlistStartTime + ((stopTime) - startTime)
        // Replace values
        val modifiedUrl = urlBuilder.toString().replace("CURRENT_TIME", timeStamp.toString())
            .replace("TIME", startTime.toString())
        player.play(
            url = modifiedUrl
        )
    }

    /**
     * This uses the shared decryptor if one has been built. Otherwise it builds a new one on IO
     * for this call only and does not store it.
     */
    private suspend fun getDecryptedChannelPrefix(encrypted: String): String {
        return (decryptor ?: withContext(Dispatchers.IO) {
            ChannelDecryptor(repository)
        }).decrypt(encrypted)
    }

}
