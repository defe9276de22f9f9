/*
 * Replaces each request's headers with the set a subclass supplies, logs the exchange, and reads
 * the "x-app-action" response header to drive HeaderEventService. The header value is split on "/"
 * into an action name and a value, and sendActionByName turns them into an event. The response
 * itself is returned unchanged.
 */
package com.cyleto.data.remote.network.okhttp.interceptor;

import com.cyleto.data.remote.network.event.header.HeaderEventService;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public abstract class BaseInterceptor implements Interceptor {

    public abstract Headers getHeaders();

    @Override
    public Response intercept(final Interceptor.Chain chain) throws java.io.IOException {
        final Request request = chain.request();

        final Request.Builder requestBuilder = request.newBuilder();

        final Headers headers = getHeaders();
        // headers() replaces the whole header set, so a header on the original request is lost
        // unless getHeaders returns it too.
        requestBuilder.headers(headers);
        final Request requestWithHeaders = requestBuilder.build();
        Timber.d("BaseInterceptor: START for {" + requestWithHeaders.url() + "}-------------");
        // Only header names are logged, the values carry the auth token.
        Timber.d("BaseInterceptor: Request headers " + requestWithHeaders.headers().toMultimap().keySet());

        final Response response = chain.proceed(requestWithHeaders);
        final Headers responseHeaders = response.headers();
        final Map<String, List<String>> headerValues = responseHeaders.toMultimap();
        Timber.d("BaseInterceptor: " + headerValues);
        // toMultimap lowercases header names, so this lowercase key matches however the server
        // cased the header.
        final List<String> values = headerValues.get("x-app-action");
        String action = (values != null) ? CollectionsKt.firstOrNull(values) : null;
        // "time/30" gives name "time" and value "30". A bare "exit" gives "exit" as both first and
        // last element, and the value is only used for "time".
        final List<String> list = (action != null) ? StringsKt.split(action, new String[] { "/" }, false, 0) : null;

        final String headerActionType = (list != null) ? CollectionsKt.firstOrNull(list) : null;
        final String headerActionTypeValue = (list != null) ? CollectionsKt.lastOrNull(list) : null;
        HeaderEventService.INSTANCE.sendActionByName(headerActionType, headerActionTypeValue);
        Timber.d("BaseInterceptor: END -----------------------------------");
        return response;
    }
}
