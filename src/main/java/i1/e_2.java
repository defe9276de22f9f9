// Pass-through to androidx.navigation.NavArgs: the type of a destination's arguments.
package i1;

import androidx.navigation.NavArgs;

public interface e_2 extends NavArgs {
}
