package com.cyleto.data.remote.network.okhttp.interceptor;

import com.cyleto.data.remote.network.event.header.HeaderEventService;

import df.i_2;

import fg.d0_2;
import fg.r_2;
import fg.t_2;
import fg.z;

import java.util.List;
import java.util.Map;

import app.net.interceptor.f_2;

import tf.j_2;

/**
 * Adds the headers from getHeaders to every request. It then turns the response's x-app-action
 * header into a HeaderEventService event.
 */
public abstract class BaseInterceptor implements t_2 {

    public abstract r_2 getHeaders();

    @Override
    public d0_2 intercept(final t_2.a_2 chain) {
        final f_2 chainCasted = (f_2)chain;
        final z request = chainCasted.f;

        final z.a_2 requestBuilder = new z.a_2(request);

        final r_2 headers = getHeaders();
        requestBuilder.c(headers);
        final z build = requestBuilder.a();
        ug.a_2.a("BaseInterceptor: START for {" + build.a + "}-------------");
        // Only header names are logged, the values carry the auth token.
        ug.a_2.a("BaseInterceptor: Request headers " + build.c.g().keySet());

        final d0_2 response = chainCasted.a(build);
        final r_2 responseHeaders = response.k;
        Map<String, List<String>> map;
        map = (Map<String, List<String>>)(Object)responseHeaders.g();

        final Map<String, List<String>> headerValues = map;
        ug.a_2.a("BaseInterceptor: " + headerValues);
        // The header is split on "/" into an action name and its value. For example, "time/30"
        // gives "time" and "30".
        final List<String> values = headerValues.get("x-app-action");
        String action = (values != null) ? (String) i_2.r(values) : null;
        final List<String> list = (action != null) ? j_2.A((CharSequence)action, new String[] { "/" }, 0, 6) : null;

        final String headerActionType = (list != null) ? (String) i_2.r(list) : null;
        String headerActionTypeValue;
        headerActionTypeValue = ((list != null) ? (String) i_2.s(list) : null);
        final HeaderEventService instance = HeaderEventService.INSTANCE;
        // Called even when the header is absent, because a null name makes it a no-op.
        instance.sendActionByName$remote_release(headerActionType, headerActionTypeValue);
        ug.a_2.a("BaseInterceptor: END -----------------------------------");
        // The response is returned unchanged, and header actions are only side effects.
        return response;
    }
}
