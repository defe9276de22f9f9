package util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Dispatcher backed by the main thread's Looper, or null when it can't be created.
 */
private val mainDispatcher: HandlerDispatcher? = runCatching {
    createHandler(looper = Looper.getMainLooper()).asCoroutineDispatcher(name = null)
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

/**
 * Creates an asynchronous [Handler] for [looper] through reflection;
 * falls back to a plain [Handler] when the async constructor is missing.
 */
fun createHandler(looper: Looper): Handler =
    if (Build.VERSION.SDK_INT >= 28) {
        // On API 28+ the static createAsync is called by reflection, so a null receiver is passed.
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    } else {
        try {
            // The (Looper, Callback, boolean) constructor is called with true to get an
            // asynchronous handler.
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            ).newInstance(looper, null, true) as Handler
        } catch (e: NoSuchMethodException) {
            // This fallback handler's messages are not asynchronous.
            Handler(looper)
        }
    }
