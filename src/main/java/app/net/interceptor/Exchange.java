/*
 * Abstracts one request and response exchange for BridgeInterceptor, which calls
 * writeRequestHeaders, createRequestBody, finishRequest, readResponseHeaders and openResponseBody
 * in that order.
 */
package app.net.interceptor;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Sink;

import java.net.ProtocolException;

public interface Exchange {

    void writeRequestHeaders(Request request) throws IOException;

    Sink createRequestBody(Request request, long contentLength);

    void flushRequest();

    void finishRequest();

    Response.Builder readResponseHeaders(boolean expectContinue) throws ProtocolException, IOException;

    ResponseBody openResponseBody(Response response);

    void cancel();
}
