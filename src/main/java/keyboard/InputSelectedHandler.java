/*
 * Callback for a tapped keyboard key. It rejects a null input, then forwards the input to the
 * keyboard's view model as an OnInput event.
 */
package keyboard;

import app.functional.Function1;

import app.keyboard.actions.KeyboardFilterAction;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

import keyboard.model.KeyboardInput;

import kotlin.jvm.internal.Lambda;

public final class InputSelectedHandler extends Lambda implements Function1 {
    public final ZinaKeyboard keyboard;

    public InputSelectedHandler(ZinaKeyboard zinaKeyboard) {
        super(1);
        this.keyboard = zinaKeyboard;
    }

    @Override // app.functional.Function1
    public Object invoke(Object obj) {
        // Any argument that is not a KeyboardInput fails at this cast; a null one fails at the
        // check below.
        KeyboardInput keyboardInput = (KeyboardInput) obj;
        Intrinsics.checkNotNullParameter(keyboardInput, "input");
        ZinaKeyboard.accessViewModel(this.keyboard).onEvent(new KeyboardFilterAction.OnInput(keyboardInput));
        return Unit.INSTANCE;
    }
}
