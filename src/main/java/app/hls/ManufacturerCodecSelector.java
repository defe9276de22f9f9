/*
 * Narrows ExoPlayer's decoder list to a single entry for each non-audio MIME type. It queries
 * MediaCodecUtil and keeps the last decoder whose name contains Build.MANUFACTURER, ignoring case,
 * and does not contain lowercase "secure". If no decoder matches, it falls back to the first
 * decoder queried. MIME types that contain "audio", in any case, keep the full list, and
 * exceptions during narrowing are logged while the full queried list is returned.
 */
package app.hls;

import android.os.Build;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;


import logging.Logger2;

import kotlin.text.StringsKt;

public final class ManufacturerCodecSelector implements MediaCodecSelector {

    @Override
    public List<MediaCodecInfo> getDecoderInfos(final String mimeType,
                               final boolean requiresSecureDecoder,
                               final boolean requiresTunnelingDecoder
    ) throws MediaCodecUtil.DecoderQueryException {
        List<MediaCodecInfo> codecs = MediaCodecUtil.getDecoderInfos(
                mimeType,
                requiresSecureDecoder,
                requiresTunnelingDecoder
        );
        try {
            if (!StringsKt.contains(mimeType, "audio", true)) {
                String manufacturerName = Build.MANUFACTURER;
                // Filled once per codec; the list itself is never read.
                ArrayList<Unit> visited = new ArrayList<>(codecs.size());
                MediaCodecInfo manufacturerDecoder = null;

                // Picks the last non-secure decoder whose name contains the manufacturer.
                for (MediaCodecInfo codec : codecs) {
                    // The manufacturer match ignores case but the "secure" check does not, so a
                    // name containing "Secure" still qualifies. With manufacturer "amlogic" and
                    // names [OMX.amlogic.avc.decoder, OMX.amlogic.avc.decoder.secure,
                    // c2.android.avc.decoder], only the first passes.
                    if (StringsKt.contains(
                            codec.name,
                            manufacturerName,
                            true
                    ) && !StringsKt.contains(
                            codec.name,
                            "secure",
                            false
                    )) {
                        // Each later match overwrites an earlier one, so the last match in list
                        // order wins.
                        manufacturerDecoder = codec;
                    }
                    visited.add(Unit.INSTANCE);
                }

                Logger2.log("codecName: Manufacturer: "
                        + (manufacturerDecoder != null
                        ? manufacturerDecoder.name
                        : null)
                        + " ::: "
                        + manufacturerName
                );

                // If the queried list is empty and nothing matched, first throws
                // NoSuchElementException; the catch logs it and the empty list is returned.
                codecs = manufacturerDecoder != null
                        ? CollectionsKt.mutableListOf(manufacturerDecoder)
                        : CollectionsKt.mutableListOf(CollectionsKt.first(codecs));
            }
        } catch (Exception e) {
            Logger2.log("FAILED : " + e.getMessage());
        }
        return codecs;
    }

    /**
     * Stateless shared instance, used by PlayerFactory for every case except the Amlogic one.
     */
    public static final ManufacturerCodecSelector instance = new ManufacturerCodecSelector();
}
