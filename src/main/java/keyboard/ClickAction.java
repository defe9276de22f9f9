/*
 * A click listener whose kind selects one of two actions. Kind 0 passes the tapped keyboard key to
 * its adapter's onItemClick. Any other kind installs a downloaded APK from the splash screen.
 * owner and target carry the two objects each action needs and are cast to the types that kind
 * expects.
 */
package keyboard;

import android.view.View;

import app.download.ApkDownloaderImpl;

import state.ChannelListResponse;

import com.cyleto.zmtv.splash.SplashFragment;

import keyboard.model.KeyboardInput;

import java.io.File;
import java.util.Objects;

public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ClickAction(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object owner = this.owner;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    KeyboardAdapter adapter = (KeyboardAdapter) owner;
                    KeyboardInput input = (KeyboardInput) target;
                    adapter.onItemClick.invoke(input);
                    return;
                }
            default:
                {
                    ChannelListResponse response = (ChannelListResponse) owner;
                    SplashFragment fragment = (SplashFragment) target;
                    // Nothing happens unless the response carries a lastVersion. When it does, the
                    // APK file at apkSubPath is resolved through the fragment's downloader and
                    // handed to that downloader's installer.
                    if (response.getResponse().lastVersion != null) {
                        ApkDownloaderImpl downloader = fragment.getApkDownloader().getValue();
                        File file = downloader.apkFile(ApkDownloaderImpl.apkSubPath);
                        ApkDownloaderImpl installingDownloader = fragment.getApkDownloader().getValue();
                        Objects.requireNonNull(installingDownloader);
                        installingDownloader.installer.install(file);
                    }
                    return;
                }
        }
    }
}
