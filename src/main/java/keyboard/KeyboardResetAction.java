/*
 * A no-argument callback that returns Unit and, each time it is invoked, forwards to the
 * keyboard's onLastItemReached callback.
 */
package keyboard;

import app.functional.Function0;

import kotlin.Unit;

import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

import kotlin.jvm.internal.Lambda;

public final class KeyboardResetAction extends Lambda implements Function0 {
    public final ZinaKeyboard keyboard;

    public KeyboardResetAction(ZinaKeyboard zinaKeyboard) {
        super(0);
        this.keyboard = zinaKeyboard;
    }

    @Override // app.functional.Function0
    public Object invoke() {
        this.keyboard.onLastItemReached.invoke();
        return Unit.INSTANCE;
    }
}
