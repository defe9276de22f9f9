// Pass-through to dagger.hilt.internal.GeneratedComponentManager: f = generatedComponent.
package se;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
    Object f();

    @Override
    default Object generatedComponent() {
        return f();
    }
}
