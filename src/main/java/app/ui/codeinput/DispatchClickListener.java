/*
 * Uses one OnClickListener class for seven unrelated click targets. The constructor stores a
 * target object and an index, and onClick switches on the index, casts the target to the type that
 * index expects and calls into it. Most branches delegate straight to a method or lambda on the
 * target. Two open the soft keyboard for an EditText held in the target's view binding, and one
 * chooses between two view-model events.
 */
package app.ui.codeinput;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.manualurl.ManualUrlProviderDialog;
import com.cyleto.domain.model.vod.movie.Movie;
import com.cyleto.ui.vod.movies.detail.MovieDetailsFragment;
import com.cyleto.zmtv.fail.FailureFragment;
import confirmation.ConfirmationDialog;
import databinding.DialogCodeInputBinding;
import bindings.DialogManualUrlBinding;
import detailevents.MovieDetailsEvent;
import app.movies.details.MovieDetailsState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ui.vod.shared.SharedMainVodFragment;
import util.KeyboardUtils;

// Forwards to the appropriate user-defined click handler
// for one of several different click-listener target types
public final class DispatchClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the switch branch; it must match the runtime type of target, or the cast in that
     * branch throws ClassCastException.
     */
    public final /* synthetic */ int handlerIndex;
    public final /* synthetic */ Object target;

    @Override
    public void onClick(View view) {
        switch (this.handlerIndex) {
            case 0: {
                CodeInputDialogFragment dialog = (CodeInputDialogFragment) this.target;
                // Throws if the target is null, so a listener built with a null target fails on
                // its first click.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                DialogCodeInputBinding binding = dialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatEditText editText = binding.codeInputEditText;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.codeInputEditText");
                KeyboardUtils.showKeyboard(editText);
                return;
            }

            case 1: {
                ConfirmationDialog dialog = (ConfirmationDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Case 1: all handling is left to ConfirmationDialog.onConfirm.
                dialog.onConfirm();
                return;
            }

            case 2: {
                MovieDetailsFragment fragment = (MovieDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Reads the state current at click time, so the toggle follows the latest favorite
                // flag.
                Movie movie = ((MovieDetailsState) fragment.getViewModel().uiState.getValue()).movie;
                // A null movie counts as not favorite, so a click before the movie loads sends
                // AddToFavorites.
                boolean isFavorite = movie != null ? movie.getFavorite() : false;
                if (isFavorite) {
                    fragment.getViewModel().onEvent(new MovieDetailsEvent.RemoveFromFavorites(fragment.getNavArgs().movieId));
                } else {
                    fragment.getViewModel().onEvent(new MovieDetailsEvent.AddToFavorites(fragment.getNavArgs().movieId));
                }
                return;
            }

            case 3: {
                Function0 onItemClicked = (Function0) this.target;
                Intrinsics.checkNotNullParameter(onItemClicked, "$onItemClicked");
                onItemClicked.invoke();
                return;
            }

            case 4: {
                SharedMainVodFragment fragment = (SharedMainVodFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getOnSearchClick().invoke();
                return;
            }

            case 5: {
                FailureFragment fragment = (FailureFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Case 5: delegates to FailureFragment.retry.
                fragment.retry();
                return;
            }

            // Any index outside 0 to 5 falls into this branch and casts target to
            // ManualUrlProviderDialog.
            default:
            case 6: {
                ManualUrlProviderDialog dialog = (ManualUrlProviderDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                DialogManualUrlBinding binding = dialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatEditText editText = binding.urlEditText;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.urlInputEditText");
                KeyboardUtils.showKeyboard(editText);
                return;
            }
        }
    }

    /**
     * Arguments come target first, then index, the reverse of the field order.
     */
    public DispatchClickListener(Object target, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.target = target;
    }
}
// Case 0: showKeyboardButton click — opens keyboard for the code-input EditText
// Case 2: Favorite button click — toggles favorite state for the current movie
// Case 3: VodCardView item click — invokes the card's onItemClicked lambda
// Case 4: invokes SharedMainVodFragment's onSearchClick
// Case 6: opens keyboard for the URL EditText of ManualUrlProviderDialog
