/*
 * No-argument callback bound to a SplashFragment; when invoked, it sends the fragment's main view
 * model an action that sets the response state to ResponseState.Ready, signalling the download
 * finished.
 */
package com.cyleto.zmtv.splash;

import app.responses.ResponseAction;

import kotlin.jvm.internal.Lambda;

import state.ResponseState;

public final class DownloadReadyHandler extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final SplashFragment fragment;

    @Override
    public final kotlin.Unit invoke() {
        this.fragment.getMainViewModel().onAction(new ResponseAction.SetResponseStateAction(ResponseState.Ready.INSTANCE));
        return kotlin.Unit.INSTANCE;
    }

    public DownloadReadyHandler(SplashFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
