/*
 * Kotlin factories for ZinaPlayerLifecycleObserver that wrap plain lambdas in Function0 and pass
 * the six-argument constructor a bitmask marking the callbacks left out. The first fixes its mask
 * at 0x5C, which leaves resume and destroy out; the second leaves out only create, and only when
 * it is null (0x1A instead of 0x18).
 */
package com.cyleto.ui.base.player

import androidx.lifecycle.Lifecycle
import app.functional.Function0

/** The live screen's observer: [onCreate] on create, [onStop] on stop. */
fun ZinaPlayerLifecycleObserver(
    lifecycle: Lifecycle,
    onCreate: () -> Unit,
    onStop: () -> Unit
) = ZinaPlayerLifecycleObserver(lifecycle, Function0 { onCreate() }, null, Function0 { onStop() }, null, 4 or 8 or 0x10 or 0x40)

/**
 * The channel player's observer: [onResume] on resume, [onStop] on stop, [onDestroy] on
 * destroy; [onCreate] is the create callback, the default one when null.
 */
fun ZinaPlayerLifecycleObserver(
    lifecycle: Lifecycle,
    onCreate: (() -> Unit)?,
    onResume: () -> Unit,
    onStop: () -> Unit,
    onDestroy: () -> Unit
) = ZinaPlayerLifecycleObserver(
    lifecycle,
    onCreate?.let { Function0 { it() } },
    Function0 { onResume() },
    Function0 { onStop() },
    Function0 { onDestroy() },
    if (onCreate == null) 2 or 8 or 0x10 else 8 or 0x10
)

/**
 * The observer's Kotlin call form: each callback left out is the constructor's no-op default (its
 * mask bit set); onStart and onPause are always the defaults.
 */
fun ZinaPlayerLifecycleObserver(
    lifecycle: Lifecycle,
    onCreate: Function0<Unit>? = null,
    onResume: Function0<Unit>? = null,
    onStop: Function0<Unit>? = null,
    onDestroy: Function0<Unit>? = null,
): ZinaPlayerLifecycleObserver {
    // With every callback null the mask ends at 0x7E; with all four given it stays 0x18.
    var defaults = 0x8 or 0x10
    // Each null callback sets its own bit: create 0x2, resume 0x4, stop 0x20, destroy 0x40.
    if (onCreate == null) defaults = defaults or 0x2
    if (onResume == null) defaults = defaults or 0x4
    if (onStop == null) defaults = defaults or 0x20
    if (onDestroy == null) defaults = defaults or 0x40
    return ZinaPlayerLifecycleObserver(lifecycle, onCreate, onResume, onStop, onDestroy, defaults)
}
