/*
 * Narrows Glide's two callbacks to their outcome, so subclasses override short methods.
 */
package imageload;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener that hands on only the outcome: a failed load, or the loaded resource.
 * Returning true tells Glide the target was handled.
 */
public abstract class ImageLoadListener<R> implements RequestListener<R> {
    public abstract boolean onLoadFailed();

    public abstract boolean onResourceReady(R resource);

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        // The exception, model, target and first-resource flag are dropped, so subclasses cannot
        // see why a load failed.
        return onLoadFailed();
    }

    @Override
    public final boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the resource on the target as usual.
        return onResourceReady(resource);
    }
}
