/*
 * Performs the network leg of an OkHttp call through an Exchange: it writes the request headers,
 * sends any body, reads the response headers and attaches the response body. With an Expect:
 * 100-continue header it flushes the headers and reads a response before writing the body. If a
 * response arrives early, the body is skipped and a non-multiplexed connection takes no new
 * exchanges. The chain must be an InterceptorChain, whose fields are read directly, and any
 * Throwable leaves unchanged through sneakyThrow.
 */
package app.net.interceptor;

import okhttp3.internal.Util;

import okhttp3.internal.connection.RealConnection;
import okhttp3.Interceptor;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;

import okio.Buffer;

import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;
import java.io.IOException;

import java.net.ProtocolException;
import java.util.Objects;
import java.util.logging.Logger;

public final class BridgeInterceptor implements Interceptor {

    /**
     * When true, a 101 response gets an empty body instead of one opened from the exchange.
     */
    public final boolean forWebSocket;

    public BridgeInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    /**
     * Passes each write straight to the wrapped sink, so the request body bytes reach the exchange
     * unchanged.
     */
    public static final class RequestBodySink extends ForwardingSink {
        public RequestBodySink(Sink sink) {
            super(sink);
        }

        @Override
        public final void write(Buffer source, long length) throws IOException {
            delegate().write(source, length);
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            InterceptorChain realChain = (InterceptorChain) chain;
            Exchange exchange = realChain.exchange;
            RealConnection connection = realChain.connection;
            Request originalRequest = realChain.request;
            Response.Builder responseBuilder = null;

            // Each requireNonNull on eventListener throws a NullPointerException if the chain has
            // no listener; this first check runs before any header is written.
            Objects.requireNonNull(realChain.eventListener);
            long sentRequestMillis = System.currentTimeMillis();

            // Write the request headers
            exchange.writeRequestHeaders(originalRequest);

            Response response;

            Objects.requireNonNull(realChain.eventListener);

            // Determine if the request includes a body
            boolean hasRequestBody = HttpMethod.permitsRequestBody(originalRequest.method());

            // A body is sent only when the method permits one and the request actually has one.
            if (hasRequestBody && originalRequest.body() != null) {
                // With "Expect: 100-continue", ask the server before sending the body
                if ("100-continue".equalsIgnoreCase(originalRequest.header("Expect"))) {
                    // Flush the request headers to the server
                    exchange.flushRequest();

                    Objects.requireNonNull(realChain.eventListener);
                    // Attempt to read the response headers (may return 100-continue response)
                    responseBuilder = exchange.readResponseHeaders(true);
                }

                // A null builder here means either there was no Expect header or
                // readResponseHeaders(true) returned null, so the body is written. A non-null
                // builder means the server answered first.
                if (responseBuilder == null) {
                    Objects.requireNonNull(realChain.eventListener);
                    // Write the request body
                    long requestBodyLength = originalRequest.body().contentLength();
                    RequestBodySink bodySink = new RequestBodySink(exchange.createRequestBody(originalRequest, requestBodyLength));
                    BufferedSink sink = Okio.buffer(bodySink);
                    originalRequest.body().writeTo(sink);
                    sink.close();

                    Objects.requireNonNull(realChain.eventListener);
                } else if (!connection.isMultiplexed()) {
                    // The body was not sent; allow no new streams on a non-multiplexed connection
                    connection.noNewExchanges();
                }
            }

            // Finish the request
            exchange.finishRequest();

            // Reading with false covers requests that sent no Expect header and those whose early
            // read returned null.
            if (responseBuilder == null) {
                Objects.requireNonNull(realChain.eventListener);
                responseBuilder = exchange.readResponseHeaders(false);
            }

            // Add the request and handshake to the response
            responseBuilder.request(originalRequest);
            responseBuilder.handshake(connection.handshake());
            responseBuilder.sentRequestAtMillis(sentRequestMillis);
            responseBuilder.receivedResponseAtMillis(System.currentTimeMillis());

            // Build the initial response
            response = responseBuilder.build();

            // Handle "100 Continue" response
            int responseCode = response.code();
            // An informational 100 is discarded and the headers are read once more, so the caller
            // sees the final status. The new code replaces responseCode for the checks below.
            if (responseCode == 100) {
                responseBuilder = exchange.readResponseHeaders(false);
                responseBuilder.request(originalRequest);
                responseBuilder.handshake(connection.handshake());
                responseBuilder.sentRequestAtMillis(sentRequestMillis);
                responseBuilder.receivedResponseAtMillis(System.currentTimeMillis());
                response = responseBuilder.build();
                responseCode = response.code();
            }

            Objects.requireNonNull(realChain.eventListener);

            // Determine if the response has a body
            if (this.forWebSocket && responseCode == 101) {
                // WebSocket upgrade: the response gets an empty body
                responseBuilder = response.newBuilder();
                responseBuilder.body(Util.EMPTY_RESPONSE);
            } else {
                responseBuilder = response.newBuilder();
                responseBuilder.body(exchange.openResponseBody(response));
            }

            // Build the final response
            response = responseBuilder.build();

            // Check for connection close headers
            if ("close".equalsIgnoreCase(response.request().header("Connection")) ||
                    "close".equalsIgnoreCase(response.header("Connection"))) {
                // A Connection: close header on either the request or the response stops this
                // connection from carrying further exchanges.
                connection.noNewExchanges();
            }

            // Validate Content-Length for 204 and 205
            if ((responseCode == 204 || responseCode == 205) &&
                    response.body().contentLength() > 0) {
                // A 204 or 205 with a positive Content-Length throws a ProtocolException; a length
                // of -1 or 0 passes.
                throw new ProtocolException("HTTP " + responseCode + " had non-zero Content-Length: " + response.body().contentLength());
            }

            return response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown with its own
        // type while the caller declares no checked exception.
        throw (T) thrown;
    }
}
