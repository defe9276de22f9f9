package app.hls;

import android.os.Build;

import codec.CodecInfo;
import codec.CodecSelector;
import codec.CodecUtil;

import collections.Elements;
import collections.Sizes;

import java.util.ArrayList;
import java.util.List;

import lang.UnitValue;

import lists.Lists;

import logging.Logger2;

import text.Strings;

/**
 * Narrows video decoders to one entry. Audio MIME types pass through unchanged.
 */
public final class ManufacturerCodecSelector implements CodecSelector {

    @Override
    public List selectDecoders(final String mimeType,
                               final boolean requiresSecureDecoder,
                               final boolean requiresTunnelingDecoder
    ) throws CodecUtil.QueryException {
        // A QueryException thrown here is outside the try, so it reaches the caller.
        List<CodecInfo> codecs = CodecUtil.getDecoders(
                mimeType,
                requiresSecureDecoder,
                requiresTunnelingDecoder
        );
        try {
            if (!Strings.contains(mimeType, "audio", true)) {
                String manufacturerName = Build.MANUFACTURER;
                // Filled once per codec; the list itself is never read.
                ArrayList<UnitValue> visited = new ArrayList<>(Sizes.sizeOrDefault(codecs));
                CodecInfo manufacturerDecoder = null;

                // Picks the last non-secure decoder whose name contains the manufacturer.
                for (CodecInfo it : codecs) {
                    String itManufacturer = Build.MANUFACTURER;
                    if (Strings.contains(
                            it.name,
                            itManufacturer,
                            true
                    ) && !Strings.contains(
                            it.name,
                            "secure",
                            false
                    )) {
                        manufacturerDecoder = it;
                    }
                    visited.add(UnitValue.INSTANCE);
                }

                Logger2.log("codecName: Manufacturer: "
                        + (manufacturerDecoder != null
                        ? manufacturerDecoder.name
                        : null)
                        + " ::: "
                        + manufacturerName
                );

                // The list is replaced only as this last step. If any earlier step throws, the
                // full list from getDecoders is returned.
                codecs = manufacturerDecoder != null
                        ? Lists.mutableListOf(manufacturerDecoder)
                        : Lists.mutableListOf(Elements.first(codecs));
            }
        } catch (Exception e) {
            Logger2.log("FAILED : " + e.getMessage());
        }
        return codecs;
    }

    public static final ManufacturerCodecSelector instance = new ManufacturerCodecSelector();
}
