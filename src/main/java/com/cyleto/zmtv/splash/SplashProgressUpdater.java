/*
 * Callback bound to a SplashFragment that takes a numeric progress value, truncates it with
 * intValue and shows it on the binding's progress bar; a non-Number argument throws
 * ClassCastException.
 */
package com.cyleto.zmtv.splash;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SplashProgressUpdater extends Lambda<kotlin.Unit> implements Function1<Object, kotlin.Unit> {

    public final SplashFragment fragment;


    @Override
    public final kotlin.Unit invoke(Object it) {
        int progress = ((Number) it).intValue();
        fragment.getBinding().progress.setProgress(progress);
        return kotlin.Unit.INSTANCE;
    }

    public SplashProgressUpdater(SplashFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
