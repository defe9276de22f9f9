// Pass-through to dagger.hilt.internal.GeneratedComponent: the marker of the hand-kept components.
package se;

import dagger.hilt.internal.GeneratedComponent;

public interface a_2 extends GeneratedComponent {
}
