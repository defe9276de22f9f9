/*
 * One click listener shared by several screens. The constructor stores a target and an integer
 * type, and onClick casts the target according to the type and runs that screen's action. Types 0
 * to 6 select the account, live, shared VOD, player, keyboard, dismissible dialog and preference
 * adapter actions. Any other type treats the target as a FailureFragment. A target whose class
 * does not match its type fails with ClassCastException when clicked.
 */
package app.ui.base;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.live.events.CategoryEvent;
import screenstate.LiveEvent;

import com.cyleto.ui.account.AccountFragment;
import com.cyleto.ui.live.LiveFragment;
import com.cyleto.zina.keyboard.ui.ZinaKeyboard;
import com.cyleto.zmtv.fail.FailureFragment;

import dialog.OneShotDialogFragment;

import ui.dialogs.DismissibleDialog;
import ui.settings.PreferenceItemAdapter;
import ui.vod.events.PlayerEvent;
import ui.vod.player.BaseVodPlayerFragment;
import ui.vod.shared.SharedMainVodFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; each branch casts target to its own class.
     */
    public final int type;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // type selects which kind of target handles the click
        switch (this.type) {
            // Shows the account's activeCodeDialog through the activity's support fragment
            // manager.
            case 0: {
                AccountFragment accountFragment = (AccountFragment) this.target;
                // A null target throws here, naming this$0.
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                OneShotDialogFragment activeCodeDialog = accountFragment.activeCodeDialog;
                FragmentManager fragmentManager = accountFragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
                activeCodeDialog.showOnce(fragmentManager);
                return;
            }
            // Sends an UpdateFullScreen event that carries the idle live event.
            case 1: {
                LiveFragment liveFragment = (LiveFragment) this.target;
                Intrinsics.checkNotNullParameter(liveFragment, "this$0");
                liveFragment.getLiveViewModel().handleEvent(new CategoryEvent.UpdateFullScreen(LiveEvent.LiveEventIdle.INSTANCE));
                return;
            }
            case 2: {
                SharedMainVodFragment vodFragment = (SharedMainVodFragment) this.target;
                Intrinsics.checkNotNullParameter(vodFragment, "this$0");
                // Runs the VOD screen's favorite callback.
                vodFragment.getOnFavoriteClick().invoke();
                return;
            }
            case 3: {
                BaseVodPlayerFragment playerFragment = (BaseVodPlayerFragment) this.target;
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                // Sends PlayerEvent.Clicked to the player view model.
                playerFragment.getPlayerViewModel().handleEvent(PlayerEvent.Clicked.INSTANCE);
                return;
            }
            case 4:
                // Hands the click to the keyboard's static clear handler, with no null check here.
                ZinaKeyboard.onClearClick((ZinaKeyboard) this.target);
                return;
            case 5: {
                // The cast checks for DismissibleDialog even though only dismiss is used.
                DialogFragment dialog = (DismissibleDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 6: {
                PreferenceItemAdapter adapter = (PreferenceItemAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Runs the adapter's close callback.
                adapter.onClose.invoke();
                return;
            }
            // Catches every type outside 0 to 6, negatives included.
            default: {
                FailureFragment failureFragment = (FailureFragment) this.target;
                Intrinsics.checkNotNullParameter(failureFragment, "this$0");
                OneShotDialogFragment oneShotDialogFragment = failureFragment.handler;
                // Unlike case 0, this uses the fragment's child manager. A null handler throws
                // with the name manualUrlProviderDialog.
                if (oneShotDialogFragment != null) {
                    FragmentManager childFragmentManager = failureFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    oneShotDialogFragment.showOnce(childFragmentManager);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("manualUrlProviderDialog");
                    throw null;
                }
            }
        }
    }

    /**
     * Takes target first and type second.
     */
    public FragmentClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
