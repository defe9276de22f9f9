/*
 * Runs BridgeInterceptor over a stubbed Exchange that records each exchange call in order, so a
 * test can check when headers, body, flushes and reads happen. Replies are queued as response
 * builders, one per status code, and the connection's private noNewExchanges flag shows whether
 * the connection was retired.
 */
package app.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.net.SocketFactory;
import okhttp3.Address;
import okhttp3.Authenticator;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RealConnectionPool;
import okio.Buffer;
import okio.Sink;
import org.junit.Test;

public class BridgeInterceptorTest {
    /**
     * One entry per exchange call, with the body length or the expect-continue flag appended where
     * there is one.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Receives the request body bytes written through createRequestBody.
     */
    private final Buffer sent = new Buffer();
    /**
     * Polled once per header read; an empty queue yields null.
     */
    private final ArrayDeque<Response.Builder> replies = new ArrayDeque<>();
    /**
     * Built over an unresolved localhost route and never connected; the tests read only its
     * noNewExchanges flag.
     */
    private final RealConnection connection = new RealConnection(new RealConnectionPool(1, 1, TimeUnit.SECONDS),
            new Route(new Address("localhost", 80, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null, Authenticator.NONE,
                    null, Collections.singletonList(Protocol.HTTP_1_1), Collections.singletonList(ConnectionSpec.CLEARTEXT),
                    ProxySelector.getDefault()), Proxy.NO_PROXY, InetSocketAddress.createUnresolved("localhost", 80)));

    private final Exchange exchange = new Exchange() {
        public void writeRequestHeaders(Request request) { calls.add("headers"); }
        public Sink createRequestBody(Request request, long contentLength) { calls.add("body " + contentLength); return sent; }
        public void flushRequest() { calls.add("flush"); }
        public void finishRequest() { calls.add("finish"); }
        public Response.Builder readResponseHeaders(boolean expectContinue) { calls.add("read " + expectContinue); return replies.poll(); }
        // Every response body is the two-character string ok.
        public ResponseBody openResponseBody(Response response) { return ResponseBody.create(null, "ok"); }
        public void cancel() { }
    };

    /**
     * Queues one reply per code in the given order, sets the url, and runs the interceptor once on
     * a fresh chain.
     */
    private Response call(boolean webSocket, Request.Builder request, int... codes) throws Exception {
        for (int code : codes) replies.add(new Response.Builder().protocol(Protocol.HTTP_1_1).code(code).message("m"));
        return new BridgeInterceptor(webSocket).intercept(new InterceptorChain(exchange, connection, request.url("http://localhost/").build(), EventListener.NONE));
    }

    private boolean noNewExchanges() throws Exception {
        Field field = RealConnection.class.getDeclaredField("noNewExchanges");
        field.setAccessible(true);
        return field.getBoolean(connection);
    }

    @Test
    public void writesTheBodyThenReadsTheResponse() throws Exception {
        Request.Builder post = new Request.Builder().post(RequestBody.create(null, "hi"));
        Response response = call(false, post, 200);
        // Without Expect, the body goes out right after the headers, with length 2 for hi, before
        // a single read with the flag false.
        assertEquals(Arrays.asList("headers", "body 2", "finish", "read false"), calls);
        assertEquals("hi", sent.readUtf8());
        assertEquals("ok", response.body().string());
        assertFalse(noNewExchanges());
    }

    @Test
    public void refusedExpectContinueSendsNoBody() throws Exception {
        Request.Builder post = new Request.Builder().post(RequestBody.create(null, "hi")).header("Expect", "100-continue");
        assertEquals(417, call(false, post, 417).code());
        // A 417 reply to 100-continue means the body is never created: the request is flushed,
        // headers are read with the flag true, and the connection takes no more exchanges.
        assertEquals(Arrays.asList("headers", "flush", "read true", "finish"), calls);
        assertTrue(noNewExchanges());
    }

    @Test
    public void skipsOneInterimResponseAndHonoursConnectionClose() throws Exception {
        // The interim 100 reply is read and skipped, so the second queued reply, 200, is returned,
        // and Connection: close retires the connection.
        Response response = call(false, new Request.Builder().header("Connection", "close"), 100, 200);
        assertEquals(200, response.code());
        assertTrue(noNewExchanges());
    }

    @Test
    public void checksTheResponseBody() throws Exception {
        // A web socket 101 reply gets an empty body of length 0 instead of the stub body.
        assertEquals(0, call(true, new Request.Builder(), 101).body().contentLength());
        // A 204 reply whose body has length 2 throws ProtocolException.
        assertThrows(ProtocolException.class, () -> call(false, new Request.Builder(), 204));
    }
}
