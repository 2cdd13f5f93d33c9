/*
 * Stand-in for the delivery platform's HTTP API that the app reaches through netmodle/NetAPI (form
 * POSTs under /v20/public/index.php/deliver/, replies {status, msg, data}), for the token service
 * AuthService asks (/oauth/2.0/token), and for the files the config points at (/files/...).
 * Loopback only; state lives in memory, loaded from stubs/backend/data.json (or the file named by
 * the system property backend.data). The endpoints themselves are in DeliveryPlatform.
 *
 * Start from the repository root: java -cp <classes>:<gson jar> com.garretor.sendman.backend.BackendServer [port]
 */
package com.garretor.sendman.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    public static final int DEFAULT_PORT = 18080;
    private static final String API = "/v20/public/index.php/deliver/";

    private final HttpServer server;
    private final DeliveryPlatform platform;

    private BackendServer(HttpServer server, DeliveryPlatform platform) {
        this.server = server;
        this.platform = platform;
    }

    /**
     * Loads the data file and serves on 127.0.0.1:port.
     */
    public static BackendServer start(int port) throws IOException {
        File data = new File(System.getProperty("backend.data", "stubs/backend/data.json"));
        String base = "http://127.0.0.1:" + port + "/";
        DeliveryPlatform platform = new DeliveryPlatform(data, new File(data.getAbsoluteFile().getParentFile(), "files"), base);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final BackendServer backend = new BackendServer(server, platform);
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Back to the data file: orders, riders, sessions and the SMS outbox as at start.
     */
    public void reset() throws IOException {
        platform.load();
    }

    /**
     * The last verification code sent to a phone, or null.
     */
    public String lastCode(String phone) {
        return platform.lastCode(phone);
    }

    /**
     * The device token a rider's app last posted (User/getDeviceToken), or null.
     */
    public String deviceToken(String phone) {
        return platform.deviceToken(phone);
    }

    /**
     * Every SMS sent so far, oldest first.
     */
    public List<String> outbox() {
        return platform.outbox();
    }

    /**
     * Adds a new, ungrabbed order (a copy of the data file's first new order) and returns its
     * supply_id; the next Polling/pushMessage of each rider reports it.
     */
    public long addNewOrder() {
        return platform.addNewOrder();
    }

    /**
     * The live config that Config/index answers from (relative file urls are made absolute when
     * answering), for a run that needs other values, e.g. a newer android_vcode.
     */
    public JsonObject config() {
        return platform.config();
    }

    public String baseUrl() {
        return platform.base();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                File f = platform.file(path.substring("/files/".length()));
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, type(f.getName()), Files.readAllBytes(f.toPath()));
                }
                return;
            }
            Map<String, String> form = parse(ex.getRequestURI().getRawQuery());
            form.putAll(parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            if (path.equals("/oauth/2.0/token")) {
                JsonObject reply = platform.token(form);
                send(ex, reply.has("error") ? 401 : 200, "application/json; charset=utf-8",
                        reply.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!path.startsWith(API)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject reply = platform.call(path.substring(API.length()), form);
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String type(String name) {
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parse(String s) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer backend = start(port);
        System.out.println("Backend stand-in on " + backend.baseUrl() + " (data " +
                System.getProperty("backend.data", "stubs/backend/data.json") + "); Ctrl-C stops it.");
    }
}
