package app.hls

import android.content.Context
import android.net.Uri
import app.player.BasePlayer
import app.player.PlayerState
import com.cyleto.common.security.hashing.HashGenerator
import crypto.getDecryptor
import f5.MappingTrackSelector
import h5.HttpDataSource
import h5.r_2
import h5.s_2
import java.io.IOException
import java.net.UnknownHostException
import java.util.TimeZone
import logging.Logger2
import o3.ExoPlaybackException
import o3.MediaItem
import o3.PlaybackException
import o3.Player
import o3.SimpleExoPlayer
import q4.BehindLiveWindowException
import q4.MergingMediaSource
import q4.SingleSampleMediaSource
import stats.AudioStatistics
import stats.StatisticsReport
import stats.VideoStatistics
import utils.DeviceUtils
import v3.DefaultExtractorsFactory

class HlsPlayer(
    private val context: Context,
    private val listener: (BasePlayer<SimpleExoPlayer>, PlayerState) -> Unit,
    private val onDone: () -> Unit
) :
    BasePlayer<SimpleExoPlayer>() {
    private val mediaFactory = PlayerFactory(context)
    private val trackHandler = CodecErrorLogger(mediaFactory.trackSelector as MappingTrackSelector, { error ->
        listener(this, PlayerState.Error(error, "E12"))
    }, onDone)
    override val position: Long
        get() = player?.g() ?: 0
    override fun pause() {
        // Each call builds a fresh player and replaces the field. The old instance is not released
        // here.
        val newPlayer = SimpleExoPlayer.Builder(context, mediaFactory.renderersFactory,
            DefaultExtractorsFactory()).setTrackSelector(mediaFactory.trackSelector)
            .build()
        newPlayer.d(true)
        newPlayer.H(playerListener)
        newPlayer.addAnalyticsListener(trackHandler)
        player = newPlayer
    }

    override fun play(url: String, mode: Int, delay: Long, force: Boolean) {
        super.play(url, mode, delay, force)
        // super.play has already run. An empty url only stops pending work and loads nothing.
        if (url.isEmpty()) {
            cancelPendingJob()
            return
        }
        // Mode 1 requests a signed url
        val authUrl = if (mode == 1) {
            // The attempt count is read once, so the hash and the "count" parameter always carry
            // the same value.
            val replay = attemptCount
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            // Whole seconds since the epoch, shifted by the device's time offset.
            val timestamp = System.currentTimeMillis() / 1000 + DeviceUtils.timeOffset
            // The hashed text is "<secret>,<seconds>,<attempt>", for example "<secret>,1000,2". It
            // is SHA-1 hashed and sent as "hash" alongside "time" and "count".
            val plainText =
                "${getDecryptor().decrypt(androidx.fragment.app.u0_2.f)},${timestamp},$replay"
            val key = HashGenerator.generateSha1Hash(plainText)
            Uri.parse(url).buildUpon()
                .appendQueryParameter("hash", key)
                .appendQueryParameter("time", timestamp.toString())
                .appendQueryParameter("count", replay.toString()).build().toString()
        } else url
        Logger2.log(
            "play: Auth: $mode Replay: $attemptCount Delay:$delay ::: $authUrl"
        )
        val mediaSource = mediaFactory.mediaSourceFactory
            .createMediaSource(MediaItem.fromUri(authUrl))
        player?.apply {
            r0()
            d.q0(listOf(mediaSource))
            b()
            d(true)
        }
    }

    override fun seekTo(t: Long) {
        player?.a0(t)
    }

    private val playerListener = object : Player.Listener {
        override fun L(state: Int) {
            Logger2.log("onPlaybackStateChanged: $state")
            when (state) {
                Player.STATE_READY -> {
                    val report = StatisticsReport(
                        VideoStatistics(
                            !trackHandler.videoDecoderName.contains(
                                "ffmpeg",
                                ignoreCase = true
                            ),
                            trackHandler.videoDecoderName,
                            player?.s?.q ?: "UNKNOWN",
                            "${player?.N?.a}x${player?.N?.b}",
                            player?.s?.n ?: "UNKNOWN"
                        ),
                        AudioStatistics(
                            !trackHandler.audioDecoderName.contains(
                                "ffmpeg",
                                ignoreCase = true
                            ),
                            trackHandler.audioDecoderName,
                            player?.t?.q ?: "UNKNOWN",
                            player?.t?.n ?: "UNKNOWN", player?.t?.E ?: -1
                        )
                    )
                    listener(this@HlsPlayer, PlayerState.Ready(report))
                }
                Player.STATE_BUFFERING -> listener(this@HlsPlayer, PlayerState.Buffering)
                Player.STATE_ENDED -> listener(this@HlsPlayer, PlayerState.Ended)
                Player.STATE_IDLE -> listener(this@HlsPlayer, PlayerState.Idle)
                else -> {}
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            try {
                Logger2.log("onPlayerError: ${error.localizedMessage}")
                val exoError = error as ExoPlaybackException
                // A source error (type 0) caused by a stale live window is recovered by retrying
                var behindLiveWindow = false
                // Only a source error (type 0) walks the cause chain. A cause that is not an
                // IOException, including a null one, throws on this cast and ends in the catch
                // below, which cancels the pending job.
                if (exoError.h == 0) {
                    var sourceCause: Throwable? = exoError.cause as IOException
                    while (sourceCause != null) {
                        if (sourceCause is BehindLiveWindowException) {
                            behindLiveWindow = true
                            break
                        }
                        sourceCause = sourceCause.cause
                    }
                }
                if (behindLiveWindow) {
                    // A stale live window is retried without cancelling the pending job or
                    // reporting an error state.
                    retry()
                    return
                }
                val cause = error.cause
                // Any other non-HTTP error is only logged. Nothing is cancelled and no state
                // reaches the listener.
                if (cause !is HttpDataSource.HttpDataSourceException) {
                    return
                }
                cancelPendingJob()
                Logger2.log("onPlayerError: errorCause $cause")
                when {
                    // A DNS failure is checked first, so it wins over any response code.
                    cause.cause is UnknownHostException -> listener(
                        this@HlsPlayer,
                        PlayerState.Error(error, "E60")
                    )

                    cause is HttpDataSource.InvalidResponseCodeException -> listener(
                        this@HlsPlayer,
                        PlayerState.Error(error, when (cause.g) {
                            400 -> "E10"
                            401 -> "E11"
                            403 -> "E13"
                            404 -> "E14"
                            410 -> "E110"
                            500 -> "E20"
                            502 -> "E22"
                            else -> cause.g.toString()
                        })
                    )
                }
            } catch (exception: Exception) {
                cancelPendingJob()
                Logger2.log("Exception happened :${exception.localizedMessage}")
            }
        }
    }

    override fun release() {
        player?.h0()
        player?.removeAnalyticsListener(trackHandler)
        player?.w(playerListener)
    }

    override fun setSource(s: String?, subtitle: String) {
        // The position is captured before the source is swapped, so playback resumes at the same
        // point.
        val position = this@HlsPlayer.position
        val subtitleSource =
            SingleSampleMediaSource(MediaItem.h(Uri.parse(subtitle)), r_2.a_2(), s_2(), true)
        val mediaSource = mediaFactory.mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(s)))
        val finalSource = MergingMediaSource(mediaSource, subtitleSource)
        player?.apply {
            r0()
            d.q0(listOf(finalSource))
            b()
        }
        player?.a0(position)
    }

    override fun cancelPendingJob() {
        super.cancelPendingJob()
        player?.p0()
        player?.i0()
    }

    // The player is built as soon as the instance is created
    init {
        // This must stay below playerListener's declaration. Initializers run in textual order,
        // and pause() registers that listener.
        pause()
    }
}
