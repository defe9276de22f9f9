package callbacks;

import com.cyleto.zmtv.fail.FailureFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Called by ManualUrlProviderDialog once a typed host is in HostConfig.hostUrls: the failure screen retries. */
public final class UrlEntryCallback implements Function0<Unit> {
    public final FailureFragment fragment;

    public UrlEntryCallback(FailureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.retry();
        return Unit.INSTANCE;
    }
}
