package com.cyleto.data.remote.network.okhttp.interceptor;

import com.cyleto.common.security.NativeUtil;
import com.cyleto.data.remote.network.NetworkConstants;

import app.config.HostConfig;

import device.DeviceUtils;

import fg.r_2;

import java.util.TimeZone;

/**
 * Supplies the identity and auth headers that BaseInterceptor adds to each request.
 */
public final class GlobalInterceptor extends BaseInterceptor {
    public GlobalInterceptor() {
    }

    @Override
    public r_2 getHeaders() {
        final r_2.a_2 builder = new r_2.a_2();

        final NativeUtil nativeUtil = NativeUtil.INSTANCE;
        final HostConfig config = HostConfig.INSTANCE;

        String sessionId;
        sessionId = HostConfig.sessionId;

        final TimeZone timeZone = TimeZone.getTimeZone("UTC");
        // Sets the process-wide default time zone to UTC on every request, which affects all
        // default-zone date handling in the app.
        TimeZone.setDefault(timeZone);

        // Token is derived from the user id and the server-adjusted time in seconds.
        final String verifyCode = nativeUtil.generateHashedHeader(sessionId,
                System.currentTimeMillis() / 1000 + DeviceUtils.timeOffset);
        // The same sessionId the token was computed from, so the two headers have to stay in step.
        builder.a("x-user-id", HostConfig.sessionId);
        builder.a("x-platform", HostConfig.deviceId);
        builder.a("x-app-auth-token", verifyCode);

        final NetworkConstants networkConstants = NetworkConstants.INSTANCE;
        // user-agent is added only when a device user agent is set.
        if (networkConstants.getDEVICE_USER_AGENT() != null) {
            builder.a("user-agent", networkConstants.getDEVICE_USER_AGENT());
        }
        r_2 header = new r_2(builder);
        return header;
    }
}
