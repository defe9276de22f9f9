/*
 * Supplies ExoPlayer with decoder candidates. It first asks MediaCodecUtil for the usual list. For
 * any MIME type that does not contain "audio", it replaces that list with one made-up
 * MediaCodecInfo whose name is built from Build.MANUFACTURER and the MIME subtype. Audio types
 * keep the queried list, and any exception thrown during the replacement is logged while the
 * queried list is returned. A static operatorName helper maps integer codes 1 to 9 to comparison
 * names, and a shared instance is exposed for PlayerFactory.
 */
package app.hls;

import android.os.Build;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Locale;


import logging.Logger2;

import kotlin.text.StringsKt;

public final class AmlogicCodecSelector implements MediaCodecSelector {

    @Override
    public List<MediaCodecInfo> getDecoderInfos(final String mimeType,
                               final boolean requiresSecureDecoder,
                               final boolean requiresTunnelingDecoder
    ) throws MediaCodecUtil.DecoderQueryException {
        String manufacturerName = Build.MANUFACTURER;

        List<MediaCodecInfo> codecs;

        // The query runs outside the try block, so a DecoderQueryException from it reaches the
        // caller instead of being logged.
        codecs = MediaCodecUtil.getDecoderInfos(
                mimeType,
                requiresSecureDecoder,
                requiresTunnelingDecoder
        );
        try {
            // The match ignores case, so "AUDIO/mp4a-latm" also keeps the queried list; video and
            // any other type go on to the replacement.
            if (!StringsKt.contains(mimeType, "audio", true)) {
                // A limit of 0 means no limit; for "video/avc" the parts are ["video", "avc"].
                List<String> parts = StringsKt.split(
                        mimeType,
                        new String[]{"/"},
                        false,
                        0
                );
                // lastOrNull gives null only when parts is empty, and in that case the queried
                // list is kept.
                String libPart = CollectionsKt.lastOrNull(parts);

                // Replaces the list with a single decoder named after the manufacturer and format.
                if (libPart != null) {
                    // For manufacturer "Amlogic" and "video/hevc" the name is
                    // "OMX.amlogic.hevc.decoder.awesome"; the input type is passed as both MIME
                    // arguments with null capabilities. A null Build.MANUFACTURER throws here, the
                    // catch logs it, and the queried list is returned.
                    codecs = CollectionsKt.listOf(
                            MediaCodecInfo.newInstance(
                                    "OMX."
                                            + manufacturerName.toLowerCase(Locale.ROOT)
                                            + "."
                                            + libPart
                                            + ".decoder.awesome",
                                    mimeType,
                                    mimeType,
                                    null,
                                    true,
                                    false,
                                    true,
                                    true,
                                    false
                            )
                    );
                }
            }
        } catch (Exception e) {
            // codecs is reassigned only after listOf succeeds, so on any failure it still holds
            // the list from MediaCodecUtil.
            Logger2.log("FAILED : " + e.getMessage());
        }
        return codecs;
    }

    /**
     * Codes 1 to 9 map to names; 0, negative values and values above 9 return the four-letter
     * string "null", not a null reference.
     */
    public static String operatorName(int operator) {
        switch (operator) {
            case 1:
                return "EQUAL";
            case 2:
                return "NOT_EQUAL";
            case 3:
                return "GREATER";
            case 4:
                return "GREATER_OR_EQUAL";
            case 5:
                return "LESS";
            case 6:
                return "LESS_OR_EQUAL";
            case 7:
                return "CONTAINS";
            case 8:
                return "STARTS_WITH";
            case 9:
                return "ENDS_WITH";
            default:
                return "null";
        }
    }

    /**
     * Stateless shared instance that PlayerFactory installs on its renderers factory.
     */
    public static final AmlogicCodecSelector instance = new AmlogicCodecSelector();
}
