package ui.focus

import android.graphics.drawable.Drawable
import app.functional.Function0
import com.bumptech.glide.RequestBuilder

/**
 * [GlideFocusHelper.withReadyCallback] as an extension: [hideViewsAction] runs when the image is
 * ready, [onFailed] when it fails to load.
 */
@Suppress("UNCHECKED_CAST")
fun RequestBuilder<Drawable>.withReadyCallback(hideViewsAction: Function0<*>, onFailed: Function0<*>): RequestBuilder<Drawable> =
    GlideFocusHelper.withReadyCallback(this, hideViewsAction as Function0<Boolean>, onFailed as Function0<Boolean>)
