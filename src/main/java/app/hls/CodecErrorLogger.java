/*
 * Extends ExoPlayer's EventLogger to remember the names of the current video and audio decoders,
 * to log decoder releases and loading or playing changes through the inherited debug log, and to
 * pass codec errors and state changes to callbacks given at construction. Each decoder name is set
 * on initialization and reads "UNKNOWN" before the first initialization and after each release.
 * firstFrameCallback runs on every loading or playing change, in both directions, so the callee
 * must cope with repeated calls.
 */
package app.hls;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.EventLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;



import logging.Logger2;


public final class CodecErrorLogger extends EventLogger {

    public final Function1<Exception, Unit> errorListener;

    public final Function0<Unit> firstFrameCallback;

    @SuppressWarnings("unchecked")
    public CodecErrorLogger(final MappingTrackSelector mappedTrackInfo,
                            final Function1<? super Exception, Unit> errorListener,
                            final Function0<Unit> firstFrameCallback
    ) {
        super(mappedTrackInfo);
        // The unchecked cast narrows Function1<? super Exception, Unit> to Function1<Exception,
        // Unit>; invoke stays valid because any such function accepts an Exception.
        this.errorListener = (Function1<Exception, Unit>) errorListener;
        this.firstFrameCallback = firstFrameCallback;
    }

    /**
     * Name from the latest onVideoDecoderInitialized, or "UNKNOWN"; it is public and mutable, with
     * no synchronization.
     */
    public String videoDecoderName = "UNKNOWN";

    @Override
    public void onVideoDecoderInitialized(final AnalyticsListener.EventTime eventTime,
                                          final String decoderName, final long initializedTimestampMs,
                                          final long initializationDurationMs) {
        videoDecoderName = decoderName;
    }

    public String audioDecoderName = "UNKNOWN";

    @Override
    public void onAudioDecoderInitialized(final AnalyticsListener.EventTime eventTime,
                                          final String decoderName, final long initializedTimestampMs,
                                          final long initializationDurationMs) {
        audioDecoderName = decoderName;
    }

    @Override
    public void onVideoDecoderReleased(final AnalyticsListener.EventTime eventTime,
                                       final String decoderName) {
        // The log call comes before the reset, so the line still carries the released decoder's
        // name.
        logEvent(eventTime, "videoDecoderReleased", decoderName);
        videoDecoderName = "UNKNOWN";
    }

    @Override
    public void onAudioDecoderReleased(final AnalyticsListener.EventTime eventTime,
                                       final String decoderName) {
        logEvent(eventTime, "audioDecoderReleased", decoderName);
        audioDecoderName = "UNKNOWN";
    }

    @Override
    public void onIsLoadingChanged(final AnalyticsListener.EventTime eventTime,
                                   final boolean isLoading) {
        logEvent(eventTime, "loading", Boolean.toString(isLoading));
        // Runs for both true and false, and onIsPlayingChanged also calls it; nothing here limits
        // it to one call.
        firstFrameCallback.invoke();
    }

    @Override
    public void onIsPlayingChanged(final AnalyticsListener.EventTime eventTime,
                                   final boolean isPlaying) {
        logEvent(eventTime, "isPlaying", Boolean.toString(isPlaying));
        firstFrameCallback.invoke();
    }

    @Override
    public void onVideoCodecError(final AnalyticsListener.EventTime eventTime,
                                  final Exception videoCodecError) {
        Logger2.log("onVideoCodecError: " + videoCodecError.getLocalizedMessage());
        // The log comes first, then the listener; an exception thrown by errorListener propagates
        // out of this callback.
        errorListener.invoke(videoCodecError);
    }

    /** One event line in EventLogger's debug log. */
    private void logEvent(final AnalyticsListener.EventTime eventTime, final String name, final String detail) {
        // A loading event at realtime 12345 ms logs "loading [12345] true".
        logd(name + " [" + eventTime.realtimeMs + "] " + detail);
    }
}
