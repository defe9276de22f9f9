/*
 * Declares the one key callback a screen provides, which receives each key event together with the
 * activity it arrived in.
 */
package com.cyleto.ui.base

import android.app.Activity
import android.view.KeyEvent

/**
 * The current screen's key handler: MainActivity hands it key presses first (AppHolder.currentKeyHandler)
 * on the screens that route keys through their fragment.
 */
interface KeyEventInterceptor {
    fun onKeyEvent(event: KeyEvent, activity: Activity): Boolean
}
