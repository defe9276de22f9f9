/*
 * Calls each snackbar animation listener and the dismiss runnable directly, with no animation
 * running, and records the callbacks they fire on a real Material Snackbar. The show listener
 * starts the message at alpha 0, and the hide-start listener sets it back to 1. The end listeners
 * report shown once each, and hidden with the event code passed to them.
 */
package snackbar.listener;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;
import com.tv.zizo.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnackbarListenersTest {
    @Test
    public void listenersFadeTheMessageAndReportShownAndHidden() {
        // The Snackbar layout needs a Material theme to inflate, so the bare application context
        // is wrapped in one.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light));
        Snackbar bar = Snackbar.make(parent, "Saved", Snackbar.LENGTH_SHORT);
        List<String> events = new ArrayList<>();
        bar.addCallback(new Snackbar.Callback() {
            @Override public void onShown(Snackbar sb) { events.add("shown"); }
            @Override public void onDismissed(Snackbar sb, int event) { events.add("hidden " + event); }
        });
        // The message view is looked up once; the alpha checks read it after each listener call.
        TextView message = bar.getView().findViewById(com.google.android.material.R.id.snackbar_text);

        // Every call passes a null animator and still succeeds, so the listeners work from the
        // snackbar they were built with.
        new SnackbarShowListener(bar).onAnimationStart(null);
        assertEquals(0f, message.getAlpha(), 0f);
        new SnackbarHideStartListener(bar, 2).onAnimationStart(null);
        assertEquals(1f, message.getAlpha(), 0f);

        new SnackbarShowListener(bar).onAnimationEnd(null);
        new SnackbarFadeInEndListener(bar).onAnimationEnd(null);
        new SnackbarHideStartListener(bar, 2).onAnimationEnd(null);
        new SnackbarDismissListener(bar, 1).onAnimationEnd(null);
        // The runnable is given no event code and reports 3, the last entry in the expected list.
        new SnackbarDismissRunnable(bar).run();
        assertEquals(Arrays.asList("shown", "shown", "hidden 2", "hidden 1", "hidden 3"), events);
    }
}
