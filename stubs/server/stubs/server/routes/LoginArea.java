/*
 * Stand-in server (see StubServer): login and configuration (target=login or qr), code redeeming
 * (target=redeem, always refused), the host update (target=demoapp) and the update APK (/apk/).
 */
package stubs.server.routes;

import androidx.fragment.app.u0_2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.Call;
import stubs.server.Reply;
import stubs.server.StubServer;

public final class LoginArea implements StubServer.Area {
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StubServer server) {
        server.onTarget("login", this::login);
        server.onTarget("qr", this::login);
        server.onTarget("redeem", this::redeem);
        server.onTarget("demoapp", this::hostUpdate);
        server.onPath("/apk/", this::apk);
    }

    /** Every device gets a user code and a key login at its first login, kept until the server stops. */
    private Reply login(Call call) throws Exception {
        Map<String, String> state = call.server.state();
        String device = call.device();
        String code = state.computeIfAbsent("code:" + device, d -> String.valueOf(100000 + RANDOM.nextInt(900000)));
        String sentKey = call.param("key");
        boolean keyDeleted = sentKey != null && !sentKey.isEmpty() && !sentKey.equals(state.get("key:" + device));
        String key = state.computeIfAbsent("key:" + device, d -> Long.toHexString(RANDOM.nextLong()));

        JsonObject reply = call.server.isActivated(device) && !keyDeleted
                ? call.data("login.json").getAsJsonObject() : new JsonObject();
        if (!call.server.isActivated(device)) {
            reply.addProperty("message", "Waiting for activation");
            reply.add("category", new JsonArray());
        } else {
            LocalDate today = LocalDate.now();
            reply.addProperty("start_date", today.toString());
            reply.addProperty("expire_date", today.plusYears(1).toString());
        }
        reply.addProperty("user_code", code);
        reply.addProperty("key_login", StubServer.encrypt(key, u0_2.g, u0_2.h));
        reply.addProperty("box_qr_data", call.server.root() + "activate?code=" + code);
        reply.addProperty("is_delete_key_v2", keyDeleted ? 1 : 0);
        reply.addProperty("CurrentTimeUTC", System.currentTimeMillis() / 1000);
        String subCategories = reply.has("sub-language-api-v2") ? reply.get("sub-language-api-v2").getAsString() : "";
        reply.addProperty("sub-language-api-v2", subCategories.isEmpty() ? "" : StubServer.encrypt(subCategories, u0_2.g, u0_2.h));

        String latest = state.computeIfAbsent("version", v -> {
            try {
                return call.data("update.json").getAsJsonObject().get("version").getAsString();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        String version = call.param("version");
        if (version != null && !version.isEmpty() && compareVersions(version, latest) < 0) {
            reply.addProperty("last_version", latest);
            reply.addProperty("latest_version", latest);
            reply.addProperty("url", call.server.root() + "apk/update-" + latest + ".apk");
        }
        return Reply.json(reply);
    }

    /** Activation codes are a licence check: every code is refused. */
    private Reply redeem(Call call) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Activation code refused");
        reply.addProperty("user_code", "");
        reply.addProperty("sub-language-api-v2", "");
        return Reply.json(reply);
    }

    /** The current API base, encrypted with the host-update key material. */
    private Reply hostUpdate(Call call) throws Exception {
        JsonObject host = new JsonObject();
        host.addProperty("host", call.server.baseUrl());
        return Reply.text(StubServer.encrypt(host.toString(), u0_2.i, u0_2.j));
    }

    /** A small zip standing for the update package of the version in its name. */
    private Reply apk(Call call) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("stand-in.txt"));
            zip.write(call.path.getBytes());
        }
        return new Reply(200, "application/vnd.android.package-archive", bytes.toByteArray());
    }

    /** Compares dotted versions number by number; a missing or non-numeric part counts as 0. An
     * empty version is not compared, so no update is offered for it. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(number(x, i), number(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
