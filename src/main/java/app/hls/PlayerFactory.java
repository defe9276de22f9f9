/*
 * Builds the ExoPlayer parts for HLS playback from a Context. These are a renderers factory that
 * prefers extension renderers and uses a chosen codec selector, a default track selector, and an
 * HLS media source factory. That media source factory is wired to an HTTP data source factory, an
 * HLS extractor factory and a default load-error policy. AmlogicCodecSelector is chosen only when
 * the SDK level and the package name are both listed in CodecConfig and the manufacturer equals
 * "amlogic" in any case. Every other combination gets ManufacturerCodecSelector, and all the work
 * happens in the constructor, with the results exposed as final fields.
 */
package app.hls;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;



import java.util.Locale;




public final class PlayerFactory {

    public final DefaultHttpDataSource.Factory loaderFactory = new DefaultHttpDataSource.Factory();
    public final DefaultTrackSelector trackSelector;
    public final DefaultRenderersFactory renderersFactory;
    /**
     * This is the HLS extractor factory given to the media source factory below, not a
     * LoadControl; the second argument turns on exposing CEA-608 captions when none are declared.
     */
    public final DefaultHlsExtractorFactory loadControl = new DefaultHlsExtractorFactory(
            1,
            true
    );
    public final HlsMediaSource.Factory mediaSourceFactory;

    public PlayerFactory(final Context context) {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

        MediaCodecSelector codecSelector = null;

        boolean isSdkOk = false;
        boolean isPackageOk = false;

        int sdk = Build.VERSION.SDK_INT;
        String packageName = context.getPackageName();
        // Neither loop breaks early, so a duplicate entry in the lists does no harm.
        for (int sdkVersion : CodecConfig.sdkVersions) {
            if (sdkVersion == sdk) {
                isSdkOk = true;
            }
        }

        for (String packageNameItem : CodecConfig.packageNames) {
            // Only the app's package name is lower-cased, so entries in CodecConfig.packageNames
            // must be lowercase to match.
            if (Intrinsics.areEqual(
                    packageNameItem,
                    packageName.toLowerCase(Locale.ROOT)
            )) {
                isPackageOk = true;
            }
        }

        // The Amlogic selector is used only for listed packages on listed SDK versions.
        if (isSdkOk && isPackageOk) {
            String manufacturer = Build.MANUFACTURER;
            // A null manufacturer skips equalsIgnoreCase and gets ManufacturerCodecSelector.
            if (manufacturer != null && manufacturer.equalsIgnoreCase("amlogic")) {
                codecSelector = AmlogicCodecSelector.instance;
            } else {
                codecSelector = ManufacturerCodecSelector.instance;
            }
        } else {
            codecSelector = ManufacturerCodecSelector.instance;
        }

        renderersFactory.setMediaCodecSelector(codecSelector);
        this.renderersFactory = renderersFactory;

        this.trackSelector = new DefaultTrackSelector(context);
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        // Uses the same loaderFactory instance that is exposed as a public field.
        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(
                loaderFactory
        );
        factory.setExtractorFactory(loadControl);
        factory.setLoadErrorHandlingPolicy(loadErrorPolicy);
        this.mediaSourceFactory = factory;

    }

}
