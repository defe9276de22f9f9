/*
 * Click listener for two keyboard buttons: kind 0 runs the keyboard's delete action and any other
 * kind runs its language switch.
 */
package keyboard;

import android.view.View;

import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

public final class KeyboardActionListener implements View.OnClickListener {
    public final int kind;
    public final ZinaKeyboard keyboard;

    public KeyboardActionListener(ZinaKeyboard zinaKeyboard, int kind) {
        this.kind = kind;
        this.keyboard = zinaKeyboard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so every other kind value means language switch.
        switch (this.kind) {
            case 0:
                ZinaKeyboard.onDeleteClick(this.keyboard);
                return;
            default:
                ZinaKeyboard.onLanguageSwitchClick(this.keyboard);
                return;
        }
    }
}
