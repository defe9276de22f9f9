package com.cyleto.ui.base.player

import androidx.lifecycle.Lifecycle
import app.functional.Function0

/** The live screen's observer: [onActivityReady] on create, [onApplicationPaused] on stop. */
fun ZinaPlayerLifecycleObserver(
    lifecycle: Lifecycle,
    onActivityReady: () -> Unit,
    onApplicationPaused: () -> Unit
) = ZinaPlayerLifecycleObserver(lifecycle, Function0 { onActivityReady() }, null, Function0 { onApplicationPaused() }, null, 4 or 8 or 0x10 or 0x40)

/**
 * The channel player's observer: [releasePlayer] on resume, [resetPlayer] on stop, [stopPlayer] on
 * destroy; [playerLazyLiveData] is the create callback, the default one when null.
 */
fun ZinaPlayerLifecycleObserver(
    lifecycleOwner: Lifecycle,
    playerLazyLiveData: (() -> Unit)?,
    releasePlayer: () -> Unit,
    resetPlayer: () -> Unit,
    stopPlayer: () -> Unit
) = ZinaPlayerLifecycleObserver(
    lifecycleOwner,
    playerLazyLiveData?.let { Function0 { it() } },
    Function0 { releasePlayer() },
    Function0 { resetPlayer() },
    Function0 { stopPlayer() },
    if (playerLazyLiveData == null) 2 or 8 or 0x10 else 8 or 0x10
)
