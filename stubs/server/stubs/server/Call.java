/* Stand-in server (see StubServer): one request as the routes read it. */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Call {
    public final StubServer server;
    public final String path;
    public final Map<String, String> query = new HashMap<>();
    private final HttpExchange exchange;

    Call(StubServer server, HttpExchange exchange) {
        this.server = server;
        this.exchange = exchange;
        this.path = exchange.getRequestURI().getPath();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(decode(key), decode(value));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public String param(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The device asking: its x-user-id header, else the mc parameter. */
    public String device() {
        String id = header("x-user-id");
        return id == null || id.isEmpty() ? String.valueOf(param("mc")) : id;
    }

    /** A data file from stubs/data, with ${root} standing for this server's root address. */
    public String dataText(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubdata/" + name)) {
            if (in == null) throw new IOException("no data file " + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${root}", server.root());
        }
    }

    public JsonElement data(String name) throws IOException {
        return JsonParser.parseString(dataText(name));
    }
}
