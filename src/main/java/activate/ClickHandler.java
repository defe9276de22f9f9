/*
 * A single click listener shared by several screens. kind picks the action and target is the
 * object the action works on, cast to the type that kind expects, so a kind paired with the wrong
 * target fails with a ClassCastException. The actions cover showing the keyboard on the activation
 * code input, stepping back one series episode, opening the subtitle dialog, the keyboard's
 * number-and-symbol toggle, finishing the activity, restarting the app and asking for storage
 * permissions.
 */
package activate;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.config.HostConfig;
import app.model.series.Episode;

import com.cyleto.ui.vod.series.player.SeriesPlayerFragment;
import com.cyleto.zina.keyboard.ui.ZinaKeyboard;
import com.cyleto.zmtv.fail.FailureFragment;
import com.cyleto.zmtv.splash.SplashFragment;

import core.AppRestarter;

import dialog.OneShotDialogFragment;

import exit.ExitFragment;

import playerevents.SeriesPlayerEvent;

import event.SeriesDetailsEvent;

import ui.binding.frame.ScreenBinding;

import ui.vod.player.BaseVodPlayerFragment;

import util.KeyboardUtils;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ActivateAccountDialog dialog = (ActivateAccountDialog) target;
                    ScreenBinding binding = dialog.binding;
                    AppCompatEditText codeInput = (AppCompatEditText) binding.rootView;
                    KeyboardUtils.showKeyboard(codeInput);
                    return;
                }
            case 1:
                {
                    SeriesPlayerFragment fragment = (SeriesPlayerFragment) target;
                    // Steps back one episode: index 3 gives 2, while index 0 gives -1, and then
                    // the click does nothing.
                    int previousIndex = fragment.getSeriesViewModel().getDetailsState().getValue().selectedEpisodeIndex - 1;
                    if (previousIndex >= 0) {
                        Episode episode = fragment.getSeriesViewModel().getEpisodes().getValue().get(previousIndex);
                        // The details view model is told first; then the player gets the episode's
                        // link, followed by its subtitle.
                        fragment.getSeriesViewModel().onEvent(new SeriesDetailsEvent.SelectEpisode(previousIndex));
                        fragment.getPlayerViewModel().onAction(new SeriesPlayerEvent.EpisodeSelected(episode.link));
                        fragment.getPlayerViewModel().onAction(new SeriesPlayerEvent.SubtitlesLoaded(episode.subtitle));
                    }
                    return;
                }
            case 2:
                {
                    BaseVodPlayerFragment fragment = (BaseVodPlayerFragment) target;
                    OneShotDialogFragment subtitleDialog = fragment.subtitleDialog;
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    // showOnce goes through the child fragment manager, so the dialog belongs to
                    // this fragment.
                    subtitleDialog.showOnce(fragmentManager);
                    return;
                }
            case 3:
                ZinaKeyboard.onNumberSymbolsClick((ZinaKeyboard) target);
                return;
            case 4:
                {
                    Fragment fragment = (ExitFragment) target;
                    // The running flag is cleared before the activity finishes.
                    HostConfig.running = false;
                    fragment.requireActivity().finish();
                    return;
                }
            case 5:
                {
                    Fragment fragment = (FailureFragment) target;
                    AppRestarter.restart(fragment.requireContext());
                    return;
                }
            // Any kind outside 0 to 5 lands here and asks for read and write access to external
            // storage through the splash fragment's launcher.
            default:
                ((SplashFragment) target).permissionLauncher
                        .launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"});
                return;
        }
    }
}
