package app.ui.back;

import androidx.activity.i_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.u_2;
import androidx.fragment.app.z;

import player.PlayerController;

public final class BackPressCallback extends i_2 {
    public final PlayerController playerController;
    public final boolean exitOnBack;
    public final o_2 fragmentManager;

    @Override
    public final void a() {
        // A visible overlay takes the back press and is hidden. Nothing else happens in that case.
        if (this.playerController.overlay.isVisible()) {
            this.playerController.overlay.hide();
        } else {
            if (this.exitOnBack) {
                this.fragmentManager.a0().finish();
            } else {
                // Turn this callback off so the activity handles the back press itself.
                this.a = false;
                // With no host or a null activity nothing is re-sent, yet this callback stays
                // disabled.
                z host = this.fragmentManager.y;
                u_2 activity = host == null ? null : (u_2) host.g;
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        }
    }

    public BackPressCallback(PlayerController playerController, o_2 fragmentManager) {
        super(true);
        this.playerController = playerController;
        this.exitOnBack = false;
        this.fragmentManager = fragmentManager;
    }
}
