package app.hls;

import android.content.Context;
import android.os.Build;

import checks.Preconditions;

import codec.CodecSelector;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import datasource.HttpSource;

import extraction.ExtractorFactory;
import extraction.StandardExtractorFactory;

import java.util.Locale;

import player.RendererProvider;

import selection.PlayerTrackSelector;

import upstream.LoadErrorPolicy;

public final class PlayerFactory {

    public final HttpSource.Factory loaderFactory = new HttpSource.Factory();
    public final PlayerTrackSelector trackSelector;
    public final RendererProvider renderersFactory;
    public final StandardExtractorFactory loadControl = new StandardExtractorFactory(
            1,
            true
    );
    public final HlsMediaSource.Factory mediaSourceFactory;

    /**
     * Selector choice happens before the renderers factory is stored, so the stored factory always
     * has a selector set.
     */
    public PlayerFactory(final Context context) {
        RendererProvider renderersFactory = new RendererProvider(context);
        renderersFactory.extensionMode = 2;

        CodecSelector codecSelector = null;

        boolean isSdkOk = false;
        boolean isPackageOk = false;

        int sdk = Build.VERSION.SDK_INT;
        String packageName = context.getPackageName();
        // A match sets the flag, and later entries cannot clear it.
        for (int sdkVersion : CodecConfig.sdkVersions) {
            if (sdkVersion == sdk) {
                isSdkOk = true;
            }
        }

        for (String packageNameItem : CodecConfig.packageNames) {
            if (Preconditions.areEqual(
                    packageNameItem,
                    packageName.toLowerCase(Locale.ROOT)
            )) {
                isPackageOk = true;
            }
        }

        // The Amlogic selector is used only for listed packages on listed SDK versions.
        if (isSdkOk && isPackageOk) {
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer != null && manufacturer.equalsIgnoreCase("amlogic")) {
                codecSelector = AmlogicCodecSelector.instance;
            } else {
                codecSelector = ManufacturerCodecSelector.instance;
            }
        } else {
            codecSelector = ManufacturerCodecSelector.instance;
        }

        renderersFactory.codecSelector = codecSelector;
        this.renderersFactory = renderersFactory;

        this.trackSelector = new PlayerTrackSelector(context);
        LoadErrorPolicy loadErrorPolicy = new LoadErrorPolicy();
        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(
                loaderFactory
        );
        // loadControl is assigned at its declaration, before this constructor body runs.
        factory.b = loadControl == null ? ExtractorFactory.DEFAULT : loadControl;
        factory.g = loadErrorPolicy;
        this.mediaSourceFactory = factory;

    }

}
