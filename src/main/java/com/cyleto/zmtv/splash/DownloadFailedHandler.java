package com.cyleto.zmtv.splash;

import app.responses.ResponseAction;

import mf.i_2;

import state.ResponseState;

/**
 * Switches the main view model to an error state with a fixed message. It holds its fragment, so
 * it must not outlive it.
 */
public final class DownloadFailedHandler extends i_2 implements lf.a_2 {
    public final SplashFragment fragment;

    @Override
    public final Object d() {
        SplashFragment.getMainViewModel(this.fragment).dispatch(new ResponseAction.SetResponseStateAction(new ResponseState.Error("Failed to download update..!")));
        return cf.i_2.a;
    }

    public DownloadFailedHandler(SplashFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
