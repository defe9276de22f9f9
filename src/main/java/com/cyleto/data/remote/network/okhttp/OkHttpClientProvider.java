package com.cyleto.data.remote.network.okhttp;

import ag.j_2;

import com.cyleto.data.remote.network.okhttp.interceptor.GlobalInterceptor;

import fg.h0_2;
import fg.i_2;
import fg.w_2;

import gg.c_2;

/**
 * Holds one HTTP client, built once when the class loads, so every request made through it passes
 * GlobalInterceptor.
 */
public final class OkHttpClientProvider {
    public static final OkHttpClientProvider INSTANCE = new OkHttpClientProvider();

    private static final i_2 connectionSpec;

    private static final w_2 okHttpClient;

    private OkHttpClientProvider() {
    }

    public final w_2 getOkHttpClient() {
        return okHttpClient;
    }

    static {
        // Secure spec limited to TLS 1.2 and TLS 1.3.
        final i_2.a_2 spec = new i_2.a_2(i_2.e);
        spec.e(h0_2.TLS_1_2, h0_2.TLS_1_3);
        connectionSpec = new i_2(spec);

        final w_2.b_2 builder = new w_2.b_2();
        final GlobalInterceptor interceptor = new GlobalInterceptor();
        builder.d.add(interceptor);
        // The spec limited to TLS 1.2 and 1.3 comes first in the list, and i_2.f follows it.
        builder.c = c_2.o(j_2.h(new i_2[] { connectionSpec, i_2.f }));
        w_2 client = new w_2(builder);

        okHttpClient = client;
    }
}
