/*
 * Continuation that holds the suspended state of TopNavDialog's navigation-list observer. On
 * resume it stores the value and re-enters TopNavDialog.observeStates with this same object, which
 * reads label and result to continue from where it stopped.
 */
package app.navigation.topnav;

import app.coroutines.context.Continuation;

import coroutine.ContinuationImpl;
import coroutine.DebugMetadata;

import intrinsics.CoroutineSingletons;

@DebugMetadata(
        c = "com.cyleto.zina.navigation_v2.top_nav.TopNavDialog",
        f = "TopNavDialog.kt",
        l = {151},
        m = "observeNavigationListState"
)
public final class ObserveNavigationListStateContinuation extends ContinuationImpl {
    public final TopNavDialog dialog;
    // Which step of the suspended call to continue from.
    public int label;
    public Object result;

    public ObserveNavigationListStateContinuation(TopNavDialog dialog, Continuation<? super ObserveNavigationListStateContinuation> continuation) {
        super(continuation);
        this.dialog = dialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as resumed
        this.label = this.label | 0x80000000;

        return TopNavDialog.observeStates(this.dialog, this);
    }
}
