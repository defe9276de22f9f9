/*
 * Implements f_2 with six methods that each take a p_2 owner; four of them have empty bodies.
 */
package com.cyleto.ui.vod.shared.player.observer;

import androidx.lifecycle.f_2;
import androidx.lifecycle.p_2;

public final class PlayerObserver implements f_2 {
    @Override
    public final void a(p_2 owner) {
    }

    @Override
    public final void b(p_2 owner) {
        throw null;
    }

    @Override
    public final void c(p_2 owner) {
    }

    @Override
    public final void e(p_2 owner) {
    }

    @Override
    public final void f(p_2 owner) {
    }

    @Override
    public final void g(p_2 owner) {
        throw null;
    }
}
