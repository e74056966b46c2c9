// Stand-in server for the app's API: serves public/v2/appUserApi/ on loopback from an in-memory store.
package com.ixravex.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalServer {
    static final String PREFIX = "/public/v2/appUserApi/";

    private final Store store;
    private Runnable beforeStop;
    /** Web pages the app opens (e.g. warehouseMap/map.html), served from "web" next to the seed file. */
    private final Path web;
    private final Map<String, Routes.Route> routes = Routes.table();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "local-server");
        t.setDaemon(true);
        return t;
    });

    private LocalServer(String seedPath, int port) throws IOException {
        store = new Store(seedPath);
        web = Paths.get(seedPath).toAbsolutePath().getParent().resolve("web").normalize();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on a free loopback port with a fresh store from the seed file. */
    public static LocalServer start(String seedPath) {
        return start(seedPath, 0);
    }

    static LocalServer start(String seedPath, int port) {
        try {
            return new LocalServer(seedPath, port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the local server: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the "server.root" system property. */
    public String root() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The server's data, for tests to read (lock it while reading). */
    public Store store() {
        return store;
    }

    /** Runs first when the server stops (tests cancel the app's calls still in flight there). */
    public void beforeStop(Runnable task) {
        beforeStop = task;
    }

    public void stop() {
        if (beforeStop != null) beforeStop.run();
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(PREFIX)) {
                file(ex, path);
                return;
            }
            String sub = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : null;
            Routes.Route route = sub == null ? null : routes.get(sub);
            // A page route also serves the names under it: page/NAME gets the param name=NAME.
            Routes.Route parent = sub == null || sub.indexOf('/') < 0 ? null : routes.get(sub.substring(0, sub.lastIndexOf('/')));
            if (route == null && parent != null && parent.shape == Reply.Shape.PAGE) route = parent;
            if (route == null) {
                send(ex, 404, Reply.fail("404", "接口不存在"));
                return;
            }
            Req req = Req.parse(ex);
            if (route.shape == Reply.Shape.PAGE) {
                page(ex, route, req, sub.substring(sub.lastIndexOf('/') + 1));
                return;
            }
            String body;
            synchronized (store) {
                JSONObject reply;
                try {
                    if (!req.signOk()) throw new Reply.Fail("101", "签名错误");
                    req.user = store.userByToken(req.token());
                    if (route.login && req.user == null) throw new Reply.Fail("102", "请先登录");
                    reply = Reply.ok(route.shape, route.handler.handle(req, store));
                } catch (Reply.Fail f) {
                    reply = Reply.fail(f.code, f.getMessage());
                }
                body = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
            }
            send(ex, 200, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, Reply.fail("500", "服务器异常"));
        }
    }

    private void page(HttpExchange ex, Routes.Route route, Req req, String name) throws IOException {
        Reply.Page page;
        synchronized (store) {
            req.params.put("name", name);
            try {
                page = (Reply.Page) route.handler.handle(req, store);
            } catch (Reply.Fail f) {
                send(ex, 404, Reply.fail(f.code, f.getMessage()));
                return;
            }
        }
        ex.getResponseHeaders().set("Content-Type", page.type);
        ex.sendResponseHeaders(200, page.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(page.body);
        }
    }

    /** A static web page from the server's web folder. */
    private void file(HttpExchange ex, String path) throws IOException {
        Path file = web.resolve(path.substring(1)).normalize();
        if (!file.startsWith(web) || !Files.isRegularFile(file)) {
            send(ex, 404, Reply.fail("404", "页面不存在"));
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int status, Object reply) throws IOException {
        String text = reply instanceof String ? (String) reply : JSON.toJSONString(reply);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs alone: LocalServer [port, default 8080] [seed file, default stubs/server/seed.json]. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 ? args[1] : "stubs/server/seed.json";
        LocalServer server = start(seed, port);
        System.out.println(server.root());
    }
}
