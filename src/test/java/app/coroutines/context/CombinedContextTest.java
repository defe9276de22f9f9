/*
 * Checks CombinedContext as a pair of coroutine context elements: lookup and removal by key,
 * nesting, toString, and equality that ignores order.
 */
package app.coroutines.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

public class CombinedContextTest {
    private final CoroutineName name = new CoroutineName("a");
    private final CoroutineDispatcher dispatcher = Dispatchers.getUnconfined();

    @Test
    public void findsAndRemovesElementsByKey() {
        CombinedContext context = new CombinedContext(name, dispatcher);
        assertSame(name, context.get(CoroutineName.Key));
        assertSame(dispatcher, context.get(CoroutineDispatcher.Key));
        // Removing one of two elements leaves the other element itself, not a one-element pair.
        assertSame(name, context.minusKey(CoroutineDispatcher.Key));
        assertSame(dispatcher, context.minusKey(CoroutineName.Key));
        Job job = JobKt.Job(null);
        // Using a pair as the left side makes a three-element context.
        CoroutineContext three = new CombinedContext(context, job);
        assertSame(job, three.get(Job.Key));
        // The dispatcher's key is ContinuationInterceptor.Key, so removing that key drops the
        // dispatcher and leaves the name and job as a pair.
        assertEquals(new CombinedContext(name, job), three.minusKey(ContinuationInterceptor.Key));
        // Elements print left to right inside brackets, separated by commas.
        assertEquals("[CoroutineName(a), Dispatchers.Unconfined]", context.toString());
    }

    @Test
    public void equalityIgnoresOrder() {
        // Swapping the sides changes neither equality nor the hash code.
        assertEquals(new CombinedContext(name, dispatcher), new CombinedContext(dispatcher, name));
        assertEquals(new CombinedContext(name, dispatcher).hashCode(), new CombinedContext(dispatcher, name).hashCode());
        assertNotEquals(new CombinedContext(name, dispatcher), new CombinedContext(new CoroutineName("b"), dispatcher));
    }
}
