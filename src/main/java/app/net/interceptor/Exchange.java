package app.net.interceptor;

import errors.HeaderWriteException;
import errors.StreamException;

import http.Request;
import http.Response;
import http.ResponseBody;

import io.Sink;

import java.net.ProtocolException;

/**
 * BridgeInterceptor calls these in order: writeRequestHeaders, then optionally flushRequest and
 * createRequestBody, then finishRequest, readResponseHeaders and openResponseBody.
 */
public interface Exchange {

    void writeRequestHeaders(Request request) throws HeaderWriteException;

    Sink createRequestBody(Request request, long contentLength);

    void flushRequest();

    void finishRequest();

    /**
     * expectContinue is true only in the 100-continue branch, where a null result lets the body be
     * sent.
     */
    Response.Builder readResponseHeaders(boolean expectContinue) throws ProtocolException, StreamException;

    ResponseBody openResponseBody(Response response);

    void cancel();
}
