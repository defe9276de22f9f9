package app.live.events;

import com.cyleto.ui.live.LiveFragment;

/**
 * Implemented by the object generatedComponent() returns; called at most once per fragment.
 */
public interface LiveFragmentInjector {
    void inject(LiveFragment fragment);
}
