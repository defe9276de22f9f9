/*
 * Stand-in server (see StubServer): the movie area. Pages of movies (/movies/list, filtered by
 * search, language and genre, paged with page=), one movie's details (/movies/list/<id>), the
 * movie favourites kept per device (/favorite with type=1, shared with LiveArea's path), an HLS
 * playlist per movie (/movies/stream/<id>.m3u8) and its WebVTT subtitles (/movies/sub/<id>-<lang>.vtt).
 * Each movie's url is encrypted under the VOD key material (u0_2.m/n), as the player decrypts it.
 */
package stubs.server.routes;

import androidx.fragment.app.u0_2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import stubs.server.Call;
import stubs.server.Reply;
import stubs.server.StubServer;

public final class MovieArea implements StubServer.Area {
    @Override
    public void register(StubServer server) {
        server.onPath("/movies/list", this::list);
        server.onPath("/movies/stream/", this::stream);
        // Every subtitle file holds one fixed cue from 1 s to 5 s whose text is the requested name
        // after "/movies/sub/" (12 characters), not subtitles timed to the movie.
        server.onPath("/movies/sub/", call -> Reply.text("WEBVTT\n\n00:00:01.000 --> 00:00:05.000\n" + call.path.substring(12) + "\n"));
    }

    private Reply list(Call call) throws Exception {
        if (call.path.startsWith("/movies/list/")) {
            JsonObject movie = find(call, call.path.substring("/movies/list/".length()));
            return movie == null ? Reply.status(404, "no movie") : Reply.json(movie);
        }
        JsonObject data = call.data("movies.json").getAsJsonObject();
        int size = data.get("page_size").getAsInt();
        int page = call.param("page") == null ? 1 : Integer.parseInt(call.param("page"));
        String search = call.param("search") == null ? "" : call.param("search").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("movies")) {
            JsonObject m = e.getAsJsonObject();
            if (matches(call.param("genre"), m.get("genre_id")) && matches(call.param("language"), m.get("language_id"))
                    && m.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search)) {
                found.add(shown(call, m));
            }
        }
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) content.add(found.get(i));
        String genre = call.param("genre");
        JsonObject reply = new JsonObject();
        reply.addProperty("count", found.size());
        reply.addProperty("id", genre == null ? "all" : genre);
        reply.addProperty("limit", String.valueOf(size));
        reply.addProperty("name", call.param("search") != null ? "Search" : genre == null ? "All movies" : genreName(data, genre));
        reply.addProperty("next", page * size < found.size() ? nextPage(call, page + 1) : "");
        reply.add("content", content);
        return Reply.json(reply);
    }

    /** Adds or deletes a favourite movie of the device; an unknown movie is refused. */
    public static Reply favorite(Call call) throws Exception {
        String id = String.valueOf(call.param("id"));
        String action = call.param("action");
        JsonObject reply = new JsonObject();
        if (find(call, id) == null || !("add".equals(action) || "delete".equals(action))) {
            reply.addProperty("message", "Unknown movie or action");
            reply.addProperty("status", 0);
            return Reply.json(reply);
        }
        String key = "fav:" + call.device() + ":movie:" + id;
        if ("add".equals(action)) call.server.state().put(key, "1"); else call.server.state().remove(key);
        reply.addProperty("message", "add".equals(action) ? "Added to favorite" : "Removed from favorite");
        reply.addProperty("status", 1);
        return Reply.json(reply);
    }

    /** A VOD HLS playlist of three segments; the request is logged in state "movie-stream:<id>". */
    private Reply stream(Call call) {
        String name = call.path.substring("/movies/stream/".length());
        // The listed segments resolve to /movies/stream/0.ts to 2.ts, which this check answers
        // with 404, so the playlist is served but no media, while an HLS VOD stream has to deliver
        // each segment it lists.
        if (!name.endsWith(".m3u8")) return Reply.status(404, "no segment " + name);
        call.server.state().put("movie-stream:" + name.substring(0, name.length() - 5), call.query.toString());
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int i = 0; i < 3; i++) playlist.append("#EXTINF:6.0,\n").append(i).append(".ts\n");
        return new Reply(200, "application/vnd.apple.mpegurl", playlist.append("#EXT-X-ENDLIST\n").toString().getBytes());
    }

    private static JsonObject find(Call call, String id) throws Exception {
        for (JsonElement e : call.data("movies.json").getAsJsonObject().getAsJsonArray("movies")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return shown(call, e.getAsJsonObject());
        }
        return null;
    }

    /** The movie as the app reads it: the device's favourite flag and the encrypted stream url. */
    private static JsonObject shown(Call call, JsonObject m) throws Exception {
        JsonObject movie = m.deepCopy();
        String id = m.get("id").getAsString();
        movie.addProperty("favorite", call.server.state().containsKey("fav:" + call.device() + ":movie:" + id));
        movie.addProperty("url", StubServer.encrypt(call.server.root() + "movies/stream/" + id + ".m3u8", u0_2.m, u0_2.n));
        return movie;
    }

    private static boolean matches(String wanted, JsonElement value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value.getAsString());
    }

    private static String genreName(JsonObject data, String genre) {
        for (JsonElement e : data.getAsJsonArray("movies")) {
            if (e.getAsJsonObject().get("genre_id").getAsString().equals(genre)) return e.getAsJsonObject().get("genre").getAsString();
        }
        return "Movies";
    }

    private static String nextPage(Call call, int page) {
        StringBuilder url = new StringBuilder(call.server.root() + "movies/list?page=" + page);
        for (String name : new String[]{"search", "language", "genre"}) {
            if (call.param(name) != null) url.append('&').append(name).append('=').append(java.net.URLEncoder.encode(call.param(name), java.nio.charset.StandardCharsets.UTF_8));
        }
        return url.toString();
    }
}
