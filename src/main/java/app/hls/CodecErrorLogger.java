package app.hls;

import analytics.PlaybackListener;

import app.functional.Function0;
import app.functional.Function1;

import events.PlaybackEventLogger;

import lang.UnitValue;

import logging.Logger2;

import selection.MappedTrackSelector;

/**
 * Records the current decoder names, logs playback events, and passes video codec errors to the
 * error listener.
 */
public final class CodecErrorLogger extends PlaybackEventLogger {

    public final Function1<Exception, UnitValue> errorListener;

    public final Function0<UnitValue> firstFrameCallback;

    /**
     * The unchecked cast holds because a listener taking any supertype of Exception accepts every
     * Exception passed here.
     */
    @SuppressWarnings("unchecked")
    public CodecErrorLogger(final MappedTrackSelector mappedTrackInfo,
                            final Function1<? super Exception, UnitValue> errorListener,
                            final Function0<UnitValue> firstFrameCallback
    ) {
        super(mappedTrackInfo);
        this.errorListener = (Function1<Exception, UnitValue>) errorListener;
        this.firstFrameCallback = firstFrameCallback;
    }

    /**
     * Stays "UNKNOWN" until a video decoder initializes, and is set back to it on release so a
     * stale name is never reported.
     */
    public String videoDecoderName = "UNKNOWN";

    @Override
    public void onVideoDecoderInitialized(final PlaybackListener.EventTime eventTime,
                                          final String decoderName) {
        videoDecoderName = decoderName;
    }

    public String audioDecoderName = "UNKNOWN";

    @Override
    public void onAudioDecoderInitialized(final PlaybackListener.EventTime eventTime,
                                          final String decoderName) {
        audioDecoderName = decoderName;
    }

    @Override
    public void onVideoDecoderReleased(final PlaybackListener.EventTime eventTime,
                                       final String decoderName) {
        logEvent(eventTime, "videoDecoderReleased", decoderName);
        videoDecoderName = "UNKNOWN";
    }

    @Override
    public void onAudioDecoderReleased(final PlaybackListener.EventTime eventTime,
                                       final String decoderName) {
        logEvent(eventTime, "audioDecoderReleased", decoderName);
        audioDecoderName = "UNKNOWN";
    }

    /**
     * The callback fires on every loading change, whether the value turns true or false, so it may
     * run many times.
     */
    @Override
    public void onIsLoadingChanged(final PlaybackListener.EventTime eventTime,
                                   final boolean isLoading) {
        logEvent(eventTime, "loading", Boolean.toString(isLoading));
        firstFrameCallback.invoke();
    }

    /**
     * Like the loading change, this fires the callback for both true and false.
     */
    @Override
    public void onIsPlayingChanged(final PlaybackListener.EventTime eventTime,
                                   final boolean isPlaying) {
        logEvent(eventTime, "isPlaying", Boolean.toString(isPlaying));
        firstFrameCallback.invoke();
    }

    /**
     * The error is logged before it goes to the listener, so it is logged even if the listener
     * throws.
     */
    @Override
    public void onVideoCodecError(final PlaybackListener.EventTime eventTime,
                                  final Exception videoCodecError) {
        Logger2.log("onVideoCodecError: " + videoCodecError.getLocalizedMessage());
        errorListener.invoke(videoCodecError);
    }
}
