/*
 * Stand-in server (see StubServer): the live area. Channels of a category (/live/channels), with
 * each stream path encrypted under the channel key material (u0_2.k/l plus the last 8 characters
 * of the device's key login), sub-categories (/live/subcategories), favourites kept per device
 * (/favorite?id=&type=3&action=add|delete; type 2 for series), the server time (/live/time) and an HLS playlist per
 * channel (/live/stream/<id>.m3u8), whose requests are logged in state "stream:<id>".
 */
package stubs.server.routes;

import androidx.fragment.app.u0_2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

import stubs.server.Call;
import stubs.server.Reply;
import stubs.server.StubServer;

public final class LiveArea implements StubServer.Area {
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StubServer server) {
        server.onPath("/live/channels", this::channels);
        server.onPath("/live/subcategories", call -> Reply.json(call.data("live.json").getAsJsonObject().get("subcategories")));
        server.onPath("/live/time", this::time);
        server.onPath("/live/stream/", this::stream);
        server.onPath("/favorite", call -> "1".equals(call.param("type")) ? MovieArea.favorite(call) : favorite(call));
    }

    private Reply channels(Call call) throws Exception {
        String category = call.param("category");
        String device = call.device();
        Map<String, String> state = call.server.state();
        String key = state.computeIfAbsent("key:" + device, d -> Long.toHexString(RANDOM.nextLong()));
        String suffix = key.length() < 8 ? "" : key.substring(key.length() - 8);
        JsonArray reply = new JsonArray();
        for (JsonElement e : call.data("live.json").getAsJsonObject().getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("category").getAsString().equals(category)) continue;
            String id = c.get("id").getAsString();
            String stream = "live/stream/" + id + ".m3u8";
            JsonObject channel = new JsonObject();
            channel.addProperty("id", c.get("id").getAsInt());
            channel.addProperty("channel_name", c.get("channel_name").getAsString());
            channel.addProperty("channel_url", StubServer.encrypt(stream, u0_2.k + suffix, u0_2.l + suffix));
            channel.addProperty("prefix", call.server.root());
            channel.addProperty("timeshift", c.get("timeshift").getAsBoolean()
                    ? StubServer.encrypt(call.server.root() + stream + "?start=TIME&now=CURRENT_TIME", u0_2.k + suffix, u0_2.l + suffix) : "");
            channel.addProperty("favorite", state.containsKey("fav:" + device + ":" + id));
            channel.addProperty("additional", "");
            for (String field : new String[]{"icon", "type", "language", "order", "sub", "auth", "reply"}) {
                channel.add(field, c.get(field));
            }
            reply.add(channel);
        }
        return reply.size() == 0 && category == null ? Reply.status(400, "no category") : Reply.json(reply);
    }

    /** Adds or deletes a favourite channel of the device; an unknown channel is refused. */
    private Reply favorite(Call call) throws Exception {
        String id = String.valueOf(call.param("id"));
        boolean known = false;
        boolean series = "2".equals(call.param("type"));
        for (JsonElement e : series ? SeriesArea.all(call) : call.data("live.json").getAsJsonObject().getAsJsonArray("channels")) {
            known |= e.getAsJsonObject().get("id").getAsString().equals(id);
        }
        String action = call.param("action");
        JsonObject reply = new JsonObject();
        if (!known || !("add".equals(action) || "delete".equals(action))) {
            reply.addProperty("message", "Unknown channel or action");
            reply.addProperty("status", 0);
            return Reply.json(reply);
        }
        String key = "fav:" + call.device() + ":" + id;
        if ("add".equals(action)) call.server.state().put(key, "1"); else call.server.state().remove(key);
        reply.addProperty("message", "add".equals(action) ? "Added to favorite" : "Removed from favorite");
        reply.addProperty("status", 1);
        return Reply.json(reply);
    }

    private Reply time(Call call) {
        JsonObject reply = new JsonObject();
        reply.addProperty("time", System.currentTimeMillis() / 1000);
        return Reply.json(reply);
    }

    /** A live HLS media playlist of three segments; the request's query (hash, time, count) is logged. */
    private Reply stream(Call call) {
        String name = call.path.substring("/live/stream/".length());
        // Only the playlist is answered here: its segment names resolve to paths such as
        // /live/stream/7/1234.ts, which this check answers with 404, while a live HLS stream has
        // to deliver every segment its playlist lists.
        if (!name.endsWith(".m3u8")) return Reply.status(404, "no segment " + name);
        String id = name.substring(0, name.length() - 5);
        call.server.state().put("stream:" + id, call.query.toString());
        long sequence = System.currentTimeMillis() / 6000;
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:" + sequence + "\n");
        for (int i = 0; i < 3; i++) {
            playlist.append("#EXTINF:6.0,\n").append(id).append('/').append(sequence + i).append(".ts\n");
        }
        return new Reply(200, "application/vnd.apple.mpegurl", playlist.toString().getBytes());
    }
}
