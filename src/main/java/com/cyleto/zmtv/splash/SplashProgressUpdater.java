package com.cyleto.zmtv.splash;

import app.functional.l_2;

import mf.i_2;

/**
 * Accepts any Number and truncates it with intValue before setting the progress bar.
 */
public final class SplashProgressUpdater extends i_2 implements l_2 {

    public final SplashFragment fragment;


    @Override
    public final Object c(Object it) {
        int progress = ((Number) it).intValue();
        SplashFragment.getBinding(fragment).progressBar.setProgress(progress);
        return cf.i_2.a;
    }

    public SplashProgressUpdater(SplashFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
