// Local stand-in for the Welritor app's own backend (the server behind ApiService.kt), for tests
// and the start: an in-memory HTTP server on 127.0.0.1 seeded from stubs/backend/seed.json.
// Not the real server: it answers every ApiService path from its own state, so what one call
// stores the next call reads.
package com.welritor.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start()}, point the app at {@link #baseUrl()} (ApiClient.strBaseUrl), and
 * {@link #stop()} when done. POST paths are the ApiService paths; GET serves uploaded files
 * (files/...), seed pages (page/...), e-prescriptions (eprescription/...) and placeholder images
 * (img/...).
 */
public final class Backend {
    /** One endpoint: reads the parsed request, returns the JSON body (a Map) or throws ApiError. */
    interface Handler {
        Object handle(Req r);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** A 1x1 PNG, served for every img/ path so seed image URLs load. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final String baseUrl;

    private Backend(String seedJson) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store = new Store(seedJson, baseUrl);
        new AccountApi(store).register(routes);
        new ShopApi(store).register(routes);
        new HealthApi(store).register(routes);
        new ContentApi(store).register(routes);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Starts on a free port with seed.json from the classpath (/seed.json) or stubs/backend/. */
    public static Backend start() {
        return startWith(loadSeed());
    }

    /** Starts with the given seed file instead of the default one. */
    public static Backend start(Path seedFile) {
        try {
            return startWith(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Backend startWith(String seedJson) {
        try {
            return new Backend(seedJson);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** e.g. "http://127.0.0.1:40123/"; ends with "/" as ApiClient.strBaseUrl requires. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last OTP generated for a mobile number or e-mail (signup, forgot password, e-mail). */
    public String lastOtp(String mobileOrEmail) {
        synchronized (store) {
            return store.lastOtp.get(mobileOrEmail);
        }
    }

    /**
     * Moves an order along as the pharmacy would: "Confirmed", "Shipped", "Completed" or
     * "Cancelled" (same effects as the app's calls: cashback, refunds, notifications).
     */
    public void setOrderStatus(String orderId, String status) {
        synchronized (store) {
            store.setOrderStatus(orderId, status, "");
        }
    }

    /**
     * Books a consultation as the doctor's clinic would, for a patient id (the user's own or a family
     * member's): doctor_id, hours_from_now, appointment_type, meeting_type, payment_status ("0" due),
     * payment_amount. Returns its id.
     */
    public String bookConsultation(String patientId, Map<String, Object> fields) {
        synchronized (store) {
            String id = store.nextId();
            store.addConsultation(id, patientId, fields);
            return id;
        }
    }

    /** Messages sent through set_contact_record, oldest first (copies). */
    public List<Map<String, Object>> contactMessages() {
        synchronized (store) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : store.contacts) out.add(new HashMap<>(m));
            return out;
        }
    }

    /** Bytes of an uploaded file, by the URL the stub returned for it (or its id); null if unknown. */
    public byte[] uploadedFile(String urlOrId) {
        synchronized (store) {
            Req.Upload u = store.file(urlOrId);
            return u == null ? null : u.bytes.clone();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        Backend b = args.length > 0 ? start(Paths.get(args[0])) : start();
        System.out.println("Welritor stub backend at " + b.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------------------------------

    private static String loadSeed() {
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String p : new String[]{"stubs/backend/seed.json", "seed.json"}) {
            Path path = Paths.get(p);
            if (Files.exists(path)) {
                try {
                    return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        throw new IllegalStateException("seed.json not found on the classpath or in stubs/backend/");
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equalsIgnoreCase(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            Handler h = routes.get(name);
            if (h == null) {
                send(ex, 404, "application/json", json(J.err("0", "Unknown endpoint: " + name)));
                return;
            }
            Req r = Req.parse(ex);
            Object out;
            synchronized (store) {
                try {
                    out = h.handle(r);
                } catch (ApiError e) {
                    out = J.err(e.code, e.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", json(out));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", json(J.err("0", "Server error: " + e)));
        } finally {
            ex.close();
        }
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        int i;
        if ((i = path.indexOf("/files/")) >= 0) {
            Req.Upload u;
            synchronized (store) {
                u = store.file(path.substring(i + 7));
            }
            if (u == null) send(ex, 404, "text/plain", bytes("no such file"));
            else send(ex, 200, u.contentType, u.bytes);
        } else if ((i = path.indexOf("/img/")) >= 0) {
            send(ex, 200, "image/png", PNG);
        } else if ((i = path.indexOf("/page/")) >= 0) {
            String html;
            synchronized (store) {
                html = store.pageHtml(path.substring(i + 6));
            }
            if (html == null) send(ex, 404, "text/plain", bytes("no such page"));
            else send(ex, 200, "text/html; charset=utf-8", bytes(html));
        } else if ((i = path.indexOf("/eprescription/")) >= 0) {
            String html;
            synchronized (store) {
                html = store.eprescriptionHtml(path.substring(i + 15));
            }
            if (html == null) send(ex, 404, "text/plain", bytes("no such prescription"));
            else send(ex, 200, "text/html; charset=utf-8", bytes(html));
        } else {
            send(ex, 200, "text/plain; charset=utf-8",
                    bytes("Welritor stub backend. POST the ApiService paths here, e.g. " + baseUrl + "init_data\n"));
        }
    }

    private static String json(Object o) {
        return GSON.toJson(o);
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, bytes(body));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
