package keyboard;

import android.view.View;

import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

/**
 * Click listener for two keyboard buttons: kind 0 runs the keyboard's sort action and any other
 * kind toggles caps lock.
 */
public final class KeyboardButtonListener implements View.OnClickListener {
    public final int kind;
    public final ZinaKeyboard keyboard;

    public KeyboardButtonListener(ZinaKeyboard zinaKeyboard, int kind) {
        this.kind = kind;
        this.keyboard = zinaKeyboard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so every other kind value means caps lock.
        switch (this.kind) {
            case 0:
                ZinaKeyboard.onSortClick(this.keyboard);
                return;
            default:
                ZinaKeyboard.onCapsLockClick(this.keyboard);
                return;
        }
    }
}
