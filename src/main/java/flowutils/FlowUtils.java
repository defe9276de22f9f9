// Pass-through to kotlinx.coroutines.flow.FlowKt: the read-only view of a state flow under the name the code uses.
package flowutils;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowUtils {
    private FlowUtils() {
    }

    /** FlowKt.asStateFlow. */
    public static <T> StateFlow<T> asReadonly(MutableStateFlow<T> flow) {
        return FlowKt.asStateFlow(flow);
    }
}
