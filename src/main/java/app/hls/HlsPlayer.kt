/*
 * Plays HLS streams through an ExoPlayer instance built when the object is constructed, and turns
 * the player's events into PlayerState values sent to the listener callback. play() can sign the
 * url with a SHA-1 hash, a time and an attempt count before loading it. setSource() swaps in a new
 * stream merged with a WebVTT subtitle and keeps the current position. Playback states map to
 * Ready, Buffering, Ended and Idle, and Ready carries decoder and format statistics read from
 * CodecErrorLogger. Errors are sorted by cause: a stale live window leads to softResume(), HTTP
 * failures stop playback and report a code, and other errors are only logged.
 */
package app.hls

import android.content.Context
import android.net.Uri
import app.player.BasePlayer
import app.player.PlayerState
import com.cyleto.common.security.hashing.HashGenerator
import app.decryption.DecryptorConstantsKt.getDecryptor
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import java.io.IOException
import java.net.UnknownHostException
import java.util.TimeZone
import logging.Logger2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import stats.AudioStatistics
import stats.StatisticsReport
import stats.VideoStatistics
import device.DeviceUtils
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory

class HlsPlayer(
    private val context: Context,
    private val listener: (BasePlayer<SimpleExoPlayer>, PlayerState) -> Unit,
    private val onDone: () -> Unit
) :
    BasePlayer<SimpleExoPlayer>() {
    private val mediaFactory = PlayerFactory(context)
    /**
     * This must follow mediaFactory, because it reads that factory's track selector. Errors raised
     * through its callback reach the listener as an Error tagged "E12", and its decoder names feed
     * the Ready report.
     */
    private val trackHandler = CodecErrorLogger(mediaFactory.trackSelector as MappingTrackSelector, { error ->
        listener(this, PlayerState.Error(error, "E12"))
    }, onDone)
    /**
     * This returns 0 while no player exists.
     */
    override fun getPosition(): Long = player?.currentPosition ?: 0
    override fun createPlayer() {
        val newPlayer = SimpleExoPlayer.Builder(context, mediaFactory.renderersFactory,
            DefaultExtractorsFactory()).setTrackSelector(mediaFactory.trackSelector)
            .build()
        // Playback starts on its own as soon as a source is prepared.
        newPlayer.playWhenReady = true
        newPlayer.addListener(playerListener)
        newPlayer.addAnalyticsListener(trackHandler)
        player = newPlayer
    }

    override fun play(url: String, mode: Int, delay: Long, force: Boolean) {
        // The base class runs first. An empty url then stops and clears the player instead of
        // loading anything.
        super.play(url, mode, delay, force)
        if (url.isEmpty()) {
            cancelPendingJob()
            return
        }
        // Mode 1 requests a signed url
        val authUrl = if (mode == 1) {
            val replay = attemptCount
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
            // The time is in whole seconds, shifted by the device offset. For example, 1234567 ms
            // with an offset of 3 gives 1234 + 3 = 1237.
            val timestamp = System.currentTimeMillis() / 1000 + DeviceUtils.timeOffset
            val plainText =
                "${getDecryptor().decrypt(androidx.fragment.app.u0_2.f)},${timestamp},$replay"
            // The hashed text joins three parts with commas: the decrypted value, the timestamp
            // and the attempt count. The same timestamp and count are appended as query parameters
            // next to the hash.
            val key = HashGenerator.INSTANCE.generateSha1Hash(plainText)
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
            // Any sources loaded earlier are replaced.
            setMediaSources(listOf(mediaSource))
            prepare()
            playWhenReady = true
        }
    }

    override fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            Logger2.log("onPlaybackStateChanged: $state")
            when (state) {
                Player.STATE_READY -> {
                    // A decoder counts as non-ffmpeg when its name does not contain "ffmpeg" in
                    // any letter case. For example, "FfmpegAudioDecoder" gives false. Missing
                    // formats fall back to "UNKNOWN", and a missing sample rate falls back to -1.
                    val report = StatisticsReport(
                        VideoStatistics(
                            !trackHandler.videoDecoderName.contains(
                                "ffmpeg",
                                ignoreCase = true
                            ),
                            trackHandler.videoDecoderName,
                            player?.videoFormat?.sampleMimeType ?: "UNKNOWN",
                            "${player?.videoSize?.width}x${player?.videoSize?.height}",
                            player?.videoFormat?.codecs ?: "UNKNOWN"
                        ),
                        AudioStatistics(
                            !trackHandler.audioDecoderName.contains(
                                "ffmpeg",
                                ignoreCase = true
                            ),
                            trackHandler.audioDecoderName,
                            player?.audioFormat?.sampleMimeType ?: "UNKNOWN",
                            player?.audioFormat?.codecs ?: "UNKNOWN", player?.audioFormat?.sampleRate ?: -1
                        )
                    )
                    listener(this@HlsPlayer, PlayerState.Ready(report))
                }
                Player.STATE_BUFFERING -> listener(this@HlsPlayer, PlayerState.Buffering.INSTANCE)
                Player.STATE_ENDED -> listener(this@HlsPlayer, PlayerState.Ended.INSTANCE)
                Player.STATE_IDLE -> listener(this@HlsPlayer, PlayerState.Idle.INSTANCE)
                else -> {}
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            try {
                Logger2.log("onPlayerError: ${error.localizedMessage}")
                // A source error (type 0) caused by a stale live window is recovered by retrying
                var behindLiveWindow = false
                if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                    var sourceCause: Throwable? = error.cause as IOException
                    // This walks the whole cause chain, because the live-window exception can be
                    // nested below other IOExceptions.
                    while (sourceCause != null) {
                        if (sourceCause is BehindLiveWindowException) {
                            behindLiveWindow = true
                            break
                        }
                        sourceCause = sourceCause.cause
                    }
                }
                if (behindLiveWindow) {
                    softResume()
                    return
                }
                val cause = error.cause
                // Errors that are not HTTP data source failures are logged above and then dropped,
                // with no state sent to the listener.
                if (cause !is HttpDataSource.HttpDataSourceException) {
                    return
                }
                // Playback is stopped and the media items are cleared before the error is
                // reported.
                cancelPendingJob()
                Logger2.log("onPlayerError: errorCause $cause")
                when {
                    // A host that cannot be resolved is reported as "E60", ahead of any
                    // response-code check.
                    cause.cause is UnknownHostException -> listener(
                        this@HlsPlayer,
                        PlayerState.Error(error, "E60")
                    )

                    cause is HttpDataSource.InvalidResponseCodeException -> listener(
                        this@HlsPlayer,
                        PlayerState.Error(error, when (cause.responseCode) {
                            400 -> "E10"
                            401 -> "E11"
                            403 -> "E13"
                            404 -> "E14"
                            410 -> "E110"
                            500 -> "E20"
                            502 -> "E22"
                            else -> cause.responseCode.toString()
                        })
                    )

                    // Any other HTTP failure (a timeout, a refused connection) is reported by its
                    // data source error type.
                    else -> listener(this@HlsPlayer, PlayerState.Error(error, "E${cause.type}"))
                }
            } catch (exception: Exception) {
                // A failure inside this handler also stops playback, but it is only logged and
                // never reaches the listener.
                cancelPendingJob()
                Logger2.log("Exception happened :${exception.localizedMessage}")
            }
        }
    }

    override fun release() {
        player?.release()
        player?.removeAnalyticsListener(trackHandler)
        player?.removeListener(playerListener)
    }

    override fun setSource(url: String?, subtitle: String) {
        // The position is read before the sources are replaced, so the seek after prepare()
        // resumes at the same point.
        val position = getPosition()
        // Subtitle load errors are treated as end of stream. This way a missing or broken VTT file
        // ends only the subtitle track and does not fail playback.
        val subtitleSource =
            SingleSampleMediaSource.Factory(DefaultHttpDataSource.Factory())
                .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy()).setTreatLoadErrorsAsEndOfStream(true)
                .createMediaSource(MediaItem.Subtitle(Uri.parse(subtitle), MimeTypes.TEXT_VTT, null), C.TIME_UNSET)
        val mediaSource = mediaFactory.mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        // The merged source plays the video and the side-loaded subtitle together as one item.
        val finalSource = MergingMediaSource(mediaSource, subtitleSource)
        player?.apply {
            setMediaSources(listOf(finalSource))
            prepare()
        }
        player?.seekTo(position)
    }

    override fun cancelPendingJob() {
        // The base class's pending work is cancelled first. The player is then stopped and its
        // playlist emptied, so it sits idle until the next play().
        super.cancelPendingJob()
        player?.stop()
        player?.clearMediaItems()
    }

    // The player is built as soon as the instance is created
    init {
        // This must stay below playerListener's declaration. Initializers run in textual order,
        // and createPlayer() registers that listener.
        createPlayer()
    }
}
