package app.net.interceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

/**
 * The chain that BridgeInterceptor ends: it hands the interceptor the request, the exchange that
 * carries it over the connection, and the call's event listener. There is no interceptor after it.
 */
public final class InterceptorChain implements Interceptor.Chain {
    public final Exchange exchange;
    public final RealConnection connection;
    public final Request request;
    public final EventListener eventListener;

    public InterceptorChain(Exchange exchange, RealConnection connection, Request request, EventListener eventListener) {
        this.exchange = exchange;
        this.connection = connection;
        this.request = request;
        this.eventListener = eventListener;
    }

    @Override public Request request() { return request; }

    @Override public Response proceed(Request request) {
        throw new IllegalStateException("no interceptor after BridgeInterceptor");
    }

    @Override public Connection connection() { return connection; }

    @Override public Call call() { return null; }

    @Override public int connectTimeoutMillis() { return 0; }

    @Override public Interceptor.Chain withConnectTimeout(int timeout, TimeUnit unit) { return this; }

    @Override public int readTimeoutMillis() { return 0; }

    @Override public Interceptor.Chain withReadTimeout(int timeout, TimeUnit unit) { return this; }

    @Override public int writeTimeoutMillis() { return 0; }

    @Override public Interceptor.Chain withWriteTimeout(int timeout, TimeUnit unit) { return this; }
}
