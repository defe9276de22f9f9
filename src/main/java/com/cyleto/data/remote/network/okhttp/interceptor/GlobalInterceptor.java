/*
 * Supplies the headers BaseInterceptor sets on every request: the session id as user id, the
 * device id, an auth token that NativeUtil computes from the session id and the current time in
 * seconds, and a user agent when NetworkConstants holds one.
 */
package com.cyleto.data.remote.network.okhttp.interceptor;

import com.cyleto.common.security.NativeUtil;
import com.cyleto.data.remote.network.NetworkConstants;

import app.config.HostConfig;

import device.DeviceUtils;

import okhttp3.Headers;

import java.util.TimeZone;

public final class GlobalInterceptor extends BaseInterceptor {
    public GlobalInterceptor() {
    }

    @Override
    public Headers getHeaders() {
        final Headers.Builder builder = new Headers.Builder();

        final NativeUtil nativeUtil = NativeUtil.INSTANCE;
        final HostConfig config = HostConfig.INSTANCE;

        String sessionId;
        sessionId = HostConfig.sessionId;

        final TimeZone timeZone = TimeZone.getTimeZone("UTC");
        TimeZone.setDefault(timeZone);

        // Token is derived from the user id and the server-adjusted time in seconds.
        final String verifyCode = nativeUtil.generateHashedHeader(sessionId,
                System.currentTimeMillis() / 1000 + DeviceUtils.timeOffset);
        builder.add("x-user-id", HostConfig.sessionId);
        builder.add("x-platform", HostConfig.deviceId);
        // The token's time input includes DeviceUtils.timeOffset, which AccountFragment changes by
        // each ChangeTime value, so a "time" response action alters the token on later requests.
        builder.add("x-app-auth-token", verifyCode);

        final NetworkConstants networkConstants = NetworkConstants.INSTANCE;
        // The header is added only when the value is non-null; otherwise OkHttp supplies its own
        // default user agent.
        if (networkConstants.getDEVICE_USER_AGENT() != null) {
            builder.add("user-agent", networkConstants.getDEVICE_USER_AGENT());
        }
        Headers header = builder.build();
        return header;
    }
}
