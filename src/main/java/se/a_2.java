// Pass-through to Hilt's dagger.hilt.android.components.FragmentComponent and GeneratedComponent:
// the component type that FragmentCImpl builds for every fragment.
package se;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public interface a_2 extends FragmentComponent, GeneratedComponent {
}
