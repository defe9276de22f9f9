// Pass-through to kotlinx.coroutines.flow.StateFlowKt: the state-flow factory under the name the code uses.
package flowfactory;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FlowFactory {
    private FlowFactory() {
    }

    /** StateFlowKt.MutableStateFlow. */
    public static <T> MutableStateFlow<T> create(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
