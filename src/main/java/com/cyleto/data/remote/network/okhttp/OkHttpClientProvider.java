/*
 * Builds one OkHttpClient during class initialization and returns that same instance from every
 * getOkHttpClient call, so all requests share its connection pool and its GlobalInterceptor.
 * Connections use a spec derived from MODERN_TLS and restricted to TLS 1.2 and 1.3, with cleartext
 * also allowed.
 */
package com.cyleto.data.remote.network.okhttp;

import com.cyleto.data.remote.network.okhttp.interceptor.GlobalInterceptor;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import okhttp3.TlsVersion;

public final class OkHttpClientProvider {
    public static final OkHttpClientProvider INSTANCE = new OkHttpClientProvider();

    private static final ConnectionSpec connectionSpec;

    private static final OkHttpClient okHttpClient;

    private OkHttpClientProvider() {
    }

    public final OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    static {
        // Secure spec limited to TLS 1.2 and TLS 1.3.
        final ConnectionSpec.Builder spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
        spec.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_3);
        connectionSpec = spec.build();

        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final GlobalInterceptor interceptor = new GlobalInterceptor();
        // This is an application interceptor, so it runs once per call rather than once per
        // redirect or retry.
        builder.addInterceptor(interceptor);
        // The spec limited to TLS 1.2 and 1.3 comes first in the list, and CLEARTEXT follows it.
        builder.connectionSpecs(java.util.Arrays.asList(connectionSpec, ConnectionSpec.CLEARTEXT));
        OkHttpClient client = builder.build();

        okHttpClient = client;
    }
}
