/*
 * Stand-in for the service's server, which cannot be had (see README, "Stand-ins"). A small HTTP
 * server on a loopback port chosen at start. Each area (login, live, movies, ...) keeps its routes
 * in its own class in package stubs.server.routes, found at start; the data comes from the small
 * files under stubs/data. Activation is a licence check: every device is answered as not yet
 * activated, and only a test's own call to activate() marks one as activated.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarEntry;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
    /** Answers one request; null when the request is not this handler's. */
    public interface Handler { Reply answer(Call call) throws Exception; }

    /** One area's routes; each implementation in stubs.server.routes is created and asked once. */
    public interface Area { void register(StubServer server); }

    private final HttpServer http;
    private final Map<String, Handler> targets = new ConcurrentHashMap<>();
    private final Map<String, Handler> paths = new ConcurrentHashMap<>();
    private final Set<String> activated = ConcurrentHashMap.newKeySet();
    private final Map<String, String> state = new ConcurrentHashMap<>();
    private volatile String pendingAction;

    private StubServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        for (Class<?> c : areaClasses()) {
            ((Area) c.getDeclaredConstructor().newInstance()).register(this);
        }
        http.start();
    }

    /** Starts a server on a free loopback port. */
    public static StubServer start() throws Exception {
        return new StubServer(0);
    }

    public void stop() {
        http.stop(0);
    }

    /** "http://<loopback>:<port>/", the root every route's address starts with. */
    public String root() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    /** The API base the app's base-url setting points at. */
    public String baseUrl() {
        return root() + "api/v4/";
    }

    /** Requests on no registered path whose query names this target (login, qr, redeem, demoapp,
     * ...) go to the handler. */
    public void onTarget(String target, Handler handler) {
        targets.put(target, handler);
    }

    /** Requests whose path starts with this prefix go to the handler (the longest prefix wins). */
    public void onPath(String prefix, Handler handler) {
        paths.put(prefix, handler);
    }

    // Test hooks: only a test's own call changes these.

    public void activate(String device) {
        activated.add(device);
    }

    public boolean isActivated(String device) {
        return activated.contains(device);
    }

    /** The next reply carries this x-app-action header ("exit", "time/30", ...). */
    public void sendAction(String action) {
        pendingAction = action;
    }

    /** Small server-side state that routes keep per device or per setting. */
    public Map<String, String> state() {
        return state;
    }

    /** Base64 of AES/CBC/PKCS5 over the text, with the iv and key as UTF-8 text, as libaes reads it. */
    public static String encrypt(String plain, String iv, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Call call = new Call(this, ex);
            Handler handler = byPath(call.path);
            if (handler == null && call.param("target") != null) handler = targets.get(call.param("target"));
            reply = handler == null ? null : handler.answer(call);
            if (reply == null) reply = Reply.status(404, "no route for " + ex.getRequestURI());
        } catch (Exception e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        String action = pendingAction;
        if (action != null) {
            pendingAction = null;
            ex.getResponseHeaders().add("x-app-action", action);
        }
        ex.getResponseHeaders().add("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Handler byPath(String path) {
        String best = null;
        for (String prefix : paths.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
        }
        return best == null ? null : paths.get(best);
    }

    /** The Area classes of package stubs.server.routes, from a class directory or a jar. */
    private static List<Class<?>> areaClasses() throws Exception {
        List<Class<?>> found = new ArrayList<>();
        String dir = "stubs/server/routes";
        Enumeration<URL> urls = StubServer.class.getClassLoader().getResources(dir);
        List<String> names = new ArrayList<>();
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                for (Enumeration<JarEntry> e = ((JarURLConnection) url.openConnection()).getJarFile().entries(); e.hasMoreElements();) {
                    String n = e.nextElement().getName();
                    if (n.startsWith(dir + "/") && n.indexOf('/', dir.length() + 1) < 0) names.add(n.substring(dir.length() + 1));
                }
            } else {
                String[] list = new File(url.toURI()).list();
                if (list != null) names.addAll(List.of(list));
            }
        }
        for (String n : names) {
            if (!n.endsWith(".class") || n.contains("$")) continue;
            Class<?> c = Class.forName("stubs.server.routes." + n.substring(0, n.length() - 6));
            if (Area.class.isAssignableFrom(c) && !c.isInterface()) found.add(c);
        }
        return found;
    }

    /** Runs the server alone until stopped, printing its base url. */
    public static void main(String[] args) throws Exception {
        StubServer server = start();
        System.out.println(server.baseUrl());
    }
}
