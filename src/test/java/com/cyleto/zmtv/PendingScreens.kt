package com.cyleto.zmtv

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Creates each destination's fragment; a destination whose class still waits outside the build
 * (build/pending.txt) gets an empty screen instead.
 */
open class PendingScreens : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = try {
        super.instantiate(classLoader, className)
    } catch (e: Fragment.InstantiationException) {
        if (e.cause !is ClassNotFoundException) throw e
        Fragment()
    }
}
