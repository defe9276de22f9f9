/*
 * Attaches a Glide request listener that forwards load success and failure to two caller-supplied
 * functions, then returns the configured builder.
 */
package ui.focus;

import android.graphics.drawable.Drawable;

import app.functional.Function0;

import com.bumptech.glide.RequestBuilder;

import imageload.ImageLoadListener;

import kotlin.jvm.internal.Intrinsics;

public final class GlideFocusHelper {
    public static final RequestBuilder<Drawable> withReadyCallback(RequestBuilder<Drawable> request, final Function0<Boolean> onReady, final Function0<Boolean> onFailed) {
        RequestBuilder<Drawable> builder = request.listener(new ImageLoadListener<Drawable>() {
            @Override // imageload.ImageLoadListener
            public boolean onLoadFailed() {
                // Each callback's Boolean is returned unchanged as the listener's result, and
                // neither callback sees the drawable or the failure details.
                return onFailed.invoke().booleanValue();
            }

            @Override // imageload.ImageLoadListener
            public boolean onResourceReady(Drawable drawable) {
                return onReady.invoke().booleanValue();
            }
        });
        Intrinsics.checkNotNullExpressionValue(builder, "onReady: () -> Boolean =\u2026     ) = onReady()\n    })");
        return builder;
    }
}
