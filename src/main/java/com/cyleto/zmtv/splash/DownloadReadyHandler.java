package com.cyleto.zmtv.splash;

import app.responses.ResponseAction;

import mf.i_2;

import state.ResponseState;

/**
 * Dispatches the Ready response state to the fragment's main view model. It holds its fragment, so
 * it must not outlive it.
 */
public final class DownloadReadyHandler extends i_2 implements lf.a_2 {

    public final SplashFragment fragment;

    @Override
    public final Object d() {
        SplashFragment.getMainViewModel(this.fragment).dispatch(new ResponseAction.SetResponseStateAction(ResponseState.Ready.INSTANCE));
        return cf.i_2.a;
    }

    public DownloadReadyHandler(SplashFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
