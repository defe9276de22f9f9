/*
 * Callback for a chosen genre filter. It rejects a null filter, then sends the filter to the
 * keyboard's view model in a SetSelectedGenreFilter event.
 */
package keyboard;

import app.functional.Function1;

import app.keyboard.actions.KeyboardFilterAction;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

import filters.KeyboardFilter;

import kotlin.jvm.internal.Lambda;

public final class GenreSelectedHandler extends Lambda implements Function1 {
    public final ZinaKeyboard keyboard;

    public GenreSelectedHandler(ZinaKeyboard zinaKeyboard) {
        super(1);
        this.keyboard = zinaKeyboard;
    }

    @Override // app.functional.Function1
    public Object invoke(Object obj) {
        // The cast throws a ClassCastException for any argument that is not a KeyboardFilter; a
        // null argument passes the cast and is stopped by the check below.
        KeyboardFilter keyboardFilter = (KeyboardFilter) obj;
        Intrinsics.checkNotNullParameter(keyboardFilter, "genre");
        ZinaKeyboard.accessViewModel(this.keyboard).onEvent(new KeyboardFilterAction.SetSelectedGenreFilter(keyboardFilter));
        return Unit.INSTANCE;
    }
}
