/*
 * Checks under Robolectric that createHandler binds its handler to the given looper and that the
 * messages it sends are marked asynchronous.
 */
package util.handler;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerFactoryTest {
    @Test
    public void createsAnAsynchronousHandlerOnTheLooper() {
        Handler handler = HandlerFactoryKt.createHandler(Looper.getMainLooper());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message message = Message.obtain(handler);
        handler.sendMessage(message);
        // Message.obtain leaves the flag unset, and an asynchronous Handler sets it only while
        // queueing, so this check must follow sendMessage.
        assertTrue(message.isAsynchronous());
    }
}
