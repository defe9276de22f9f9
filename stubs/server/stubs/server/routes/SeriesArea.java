/*
 * Stand-in server (see StubServer): the series area, from stubs/data/series.json. List pages
 * (/series/list, filtered by genre, language and search, four a page, "next" naming the following
 * page), one series (/series/list/<id>, with the device's favourite flag), its seasons
 * (/series/seasons/<id>: one list of episodes a season, each link encrypted under the player's key
 * material; a series without seasons is answered 404) and an episode's VOD playlist
 * (/series/stream/<id>/<season>/<episode>.m3u8). Favourites (type 2) go through LiveArea's /favorite.
 */
package stubs.server.routes;

import androidx.fragment.app.u0_2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import stubs.server.Call;
import stubs.server.Reply;
import stubs.server.StubServer;

/**
 * Serves three path prefixes registered with the server. Each handler looks series records up in
 * the data file and reshapes them through one helper, which adds the calling device's favourite
 * flag from shared state and image and season URLs built from the server root. The list handler
 * answers one series when the path carries an id; otherwise it filters all series, slices pages of
 * four from a one-based page parameter and builds a next link that repeats the filters. The
 * seasons handler turns each stored episode count into numbered episodes whose links lead to the
 * stream handler, which records each playlist request in shared server state.
 */
public final class SeriesArea implements StubServer.Area {
    private static final int LIMIT = 4;

    @Override
    public void register(StubServer server) {
        server.onPath("/series/list", this::list);
        server.onPath("/series/seasons/", this::seasons);
        server.onPath("/series/stream/", this::stream);
    }

    static JsonArray all(Call call) throws Exception {
        return call.data("series.json").getAsJsonObject().getAsJsonArray("series");
    }

    private static JsonObject find(Call call, String id) throws Exception {
        for (JsonElement e : all(call)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject reply(Call call, JsonObject s) {
        String id = s.get("id").getAsString();
        String root = call.server.root();
        JsonObject series = new JsonObject();
        series.addProperty("id", id);
        series.addProperty("name", s.get("name").getAsString());
        series.addProperty("description", s.get("description").getAsString());
        series.addProperty("genre", s.get("genre").getAsString());
        series.addProperty("favorite", call.server.state().containsKey("fav:" + call.device() + ":" + id));
        series.addProperty("cover", root + "img/" + id + "-cover.png");
        series.addProperty("poster", root + "img/" + id + "-poster.png");
        series.addProperty("thumbnail", root + "img/" + id + "-thumb.png");
        series.addProperty("season", root + "series/seasons/" + id);
        return series;
    }

    private Reply list(Call call) throws Exception {
        String rest = call.path.substring("/series/list".length());
        if (rest.startsWith("/") && rest.length() > 1) {
            JsonObject s = find(call, rest.substring(1));
            return s == null ? Reply.status(404, "no series " + rest) : Reply.json(reply(call, s));
        }
        String genre = call.param("genre"), language = call.param("language"), search = call.param("search");
        JsonArray matching = new JsonArray();
        for (JsonElement e : all(call)) {
            JsonObject s = e.getAsJsonObject();
            if (genre != null && !genre.isEmpty() && !genre.equals(s.get("genre").getAsString())) continue;
            if (language != null && !language.isEmpty() && !language.equals(s.get("language").getAsString())) continue;
            if (search != null && !s.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) continue;
            matching.add(reply(call, s));
        }
        int page = call.param("page") == null ? 1 : Integer.parseInt(call.param("page"));
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * LIMIT; i < Math.min(matching.size(), page * LIMIT); i++) content.add(matching.get(i));
        StringBuilder next = new StringBuilder();
        if (page * LIMIT < matching.size()) {
            next.append(call.server.root()).append("series/list?page=").append(page + 1);
            for (String key : new String[]{"genre", "language", "search"}) {
                if (call.param(key) != null) next.append('&').append(key).append('=').append(URLEncoder.encode(call.param(key), StandardCharsets.UTF_8));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("content", content);
        reply.addProperty("count", matching.size());
        reply.addProperty("id", genre == null ? "all" : genre);
        reply.addProperty("limit", String.valueOf(LIMIT));
        reply.addProperty("name", search != null ? "Search" : genre == null ? "All series" : genreName(call, genre));
        reply.addProperty("next", next.toString());
        return Reply.json(reply);
    }

    /** The genre's name as the login reply's vod-genre lists it. */
    private static String genreName(Call call, String genre) throws Exception {
        for (JsonElement e : call.data("login.json").getAsJsonObject().getAsJsonArray("vod-genre")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(genre)) return e.getAsJsonObject().get("name").getAsString();
        }
        return "Series";
    }

    private Reply seasons(Call call) throws Exception {
        String id = call.path.substring("/series/seasons/".length());
        JsonObject s = find(call, id);
        if (s == null || !s.get("seasons").isJsonArray()) return Reply.status(404, "no seasons for " + id);
        JsonArray seasons = new JsonArray();
        int number = 0;
        for (JsonElement count : s.getAsJsonArray("seasons")) {
            number++;
            JsonArray episodes = new JsonArray();
            for (int e = 1; e <= count.getAsInt(); e++) {
                JsonObject episode = new JsonObject();
                episode.addProperty("episode", e);
                String link = call.server.root() + "series/stream/" + id + "/" + number + "/" + e + ".m3u8";
                episode.addProperty("link", StubServer.encrypt(link, u0_2.m, u0_2.n));
                episode.add("subtitle", new JsonArray());
                episodes.add(episode);
            }
            seasons.add(episodes);
        }
        JsonObject reply = new JsonObject();
        reply.add("season", seasons);
        return Reply.json(reply);
    }

    /** A finished (VOD) playlist of three segments; the request is logged in state "stream:<path>". */
    private Reply stream(Call call) {
        String name = call.path.substring("/series/stream/".length());
        if (!name.endsWith(".m3u8")) return Reply.status(404, "no segment " + name);
        call.server.state().put("stream:" + name, "1");
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int i = 0; i < 3; i++) playlist.append("#EXTINF:6.0,\n").append(i).append(".ts\n");
        playlist.append("#EXT-X-ENDLIST\n");
        return new Reply(200, "application/vnd.apple.mpegurl", playlist.toString().getBytes(StandardCharsets.UTF_8));
    }
}
