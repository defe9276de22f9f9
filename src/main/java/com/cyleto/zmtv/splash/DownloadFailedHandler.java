/*
 * No-argument callback bound to a SplashFragment; when invoked, it sends the fragment's main view
 * model an action that sets the response state to an error carrying a download-failure message.
 */
package com.cyleto.zmtv.splash;

import app.responses.ResponseAction;

import kotlin.jvm.internal.Lambda;

import state.ResponseState;

public final class DownloadFailedHandler extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final SplashFragment fragment;

    @Override
    public final kotlin.Unit invoke() {
        this.fragment.getMainViewModel().onAction(new ResponseAction.SetResponseStateAction(new ResponseState.Error("Failed to download update..!")));
        return kotlin.Unit.INSTANCE;
    }

    public DownloadFailedHandler(SplashFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
