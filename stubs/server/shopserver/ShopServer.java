/*
 * Replaces the shop's backend for running the app here: the real server can't be had, so this
 * small HTTP server (the JDK's com.sun.net.httpserver and Gson) answers every call the app makes,
 * on the address of the manifest's companyURL setting. Its state is in memory, seeded at start
 * from seed.json beside this file (read by path, relative to the project folder), and every
 * answer is worked out from that state and the request: see Api for the calls, Shop for the state.
 *
 * Start: scripts/server.sh (or ShopServer.main). Tests start it in-process with startFresh().
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public final class ShopServer {
    /** Where the in-process server of this JVM is kept (tests may load this class more than once). */
    private static final String RUNNING = "shopserver.running";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PLACEHOLDER = png(64, 64, 0xD8C3A5);

    private final Path seed;
    private final URI address;
    private final Api api = new Api();
    private HttpServer http;
    private volatile Shop shop;

    public ShopServer(Path seed, URI address) throws IOException {
        this.seed = seed;
        this.address = address;
        this.shop = Shop.load(seed);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(seedFile(), companyUrl());
        server.start();
        Shop.Member member = server.shop.members.get(0);
        System.out.println("[shopserver] seeded member: " + member.phone + " / " + member.pwd
                + "; the SMS codes it sends are printed here");
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.out.println("[shopserver] listening on " + address + " (seed " + seed + ")");
    }

    /** Puts the state back to the seed; sessions go too, so every old cookie is logged out. */
    public synchronized void reset() throws IOException {
        shop = Shop.load(seed);
    }

    /** The last SMS code "sent" to the phone (also printed in the log), or null. */
    public synchronized String lastSmsCode(String phone) {
        String code = null;
        for (Shop.Sms sms : shop.smsOutbox) {
            if (sms.phone.equals(phone)) {
                code = sms.code;
            }
        }
        return code;
    }

    /** The installs the launch statistics recorded, one "device ip launches" line each. */
    public synchronized List<String> recordedInstalls() {
        List<String> installs = new ArrayList<>();
        for (Shop.Device d : shop.devices) {
            installs.add(d.key + " " + d.ip + " " + d.launches);
        }
        return installs;
    }

    // ---- for in-process tests ----

    /** Starts the server once per JVM (on companyURL) and resets it to the seed. */
    public static void startFresh() {
        call("reset");
    }

    /** The last SMS code the running server "sent" to phone. */
    public static String smsCode(String phone) {
        return (String) call("lastSmsCode", phone);
    }

    /** The installs the running server recorded (see recordedInstalls). */
    @SuppressWarnings("unchecked")
    public static List<String> installs() {
        return (List<String>) call("recordedInstalls");
    }

    private static Object call(String method, String... args) {
        try {
            Object running;
            synchronized (System.getProperties()) {
                running = System.getProperties().get(RUNNING);
                if (running == null) {
                    ShopServer server = new ShopServer(seedFile(), companyUrl());
                    server.start();
                    System.getProperties().put(RUNNING, server);
                    running = server;
                }
            }
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            return running.getClass().getMethod(method, types).invoke(running, (Object[]) args);
        } catch (Exception e) {
            throw new IllegalStateException("shop server: " + method, e);
        }
    }

    static Path seedFile() {
        return Paths.get(System.getProperty("shopserver.seed", "stubs/server/shopserver/seed.json"));
    }

    /** The companyURL setting of src/main/AndroidManifest.xml (http://localhost:8536 if unreadable). */
    static URI companyUrl() {
        try {
            String xml = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")),
                    StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("android:name=\"companyURL\"\\s+android:value=\"([^\"]+)\"").matcher(xml);
            if (m.find()) {
                return URI.create(m.group(1));
            }
        } catch (IOException ignored) {
            // fall through to the default
        }
        return URI.create("http://localhost:8536");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/api/json/")) {
                answerApi(ex, path);
            } else if (path.startsWith("/uploads/") || path.startsWith("/files/")) {
                answerFile(ex, path);
            } else if (path.equals("/cityjson")) {
                answerIpLookup(ex);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answerApi(HttpExchange ex, String path) throws IOException {
        Req r;
        try {
            r = new Req(ex);
        } catch (IllegalArgumentException e) {
            send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(Api.fail(-1, "请求参数不正确")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String module = path.substring("/api/json/".length());
        module = module.contains("/") ? module.substring(0, module.indexOf('/')) : module;
        String name = module + "." + r.str("action");
        Api.Handler handler = api.handler(name);
        Object answer;
        synchronized (this) {
            r.bind(shop);
            try {
                answer = handler == null ? Api.fail(0, "没有这个接口：" + name) : handler.handle(r);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = Api.fail(-1, "发生意外错误：" + e);
            }
        }
        System.out.println("[shopserver] " + ex.getRequestMethod() + " " + name + " -> "
                + (answer instanceof Map ? ((Map<?, ?>) answer).get("status") : ""));
        if (r.setCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Replaces the public-IP lookup the splash asks by its fixed URL (pv.sohu.com/cityjson), an
     * outside server that can't be had here: the JVM's HTTP proxy setting (http.proxyHost and
     * http.proxyPort, given by scripts/start.sh and the tests' JVM) points that host at this server.
     * It answers as the splash parses it, text holding one JSON object whose cip is the caller's
     * address as this server sees it.
     */
    private void answerIpLookup(HttpExchange ex) throws IOException {
        String ip = ex.getRemoteAddress().getAddress().getHostAddress();
        System.out.println("[shopserver] IP lookup -> " + ip);
        send(ex, 200, "text/plain; charset=utf-8",
                ("var returnCitySN = " + GSON.toJson(Collections.singletonMap("cip", ip)) + ";")
                        .getBytes(StandardCharsets.UTF_8));
    }

    private void answerFile(HttpExchange ex, String path) throws IOException {
        byte[] data;
        synchronized (this) {
            data = shop.files.get(path);
            if (data == null && shop.isNamedFile(path)) {
                data = ("placeholder for " + path + "\n").getBytes(StandardCharsets.UTF_8);
            }
        }
        String type = contentType(path);
        if (data == null && type.startsWith("image/")) {
            data = PLACEHOLDER;
            type = "image/png";
        }
        if (data == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, data);
        }
    }

    static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        } else if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (p.endsWith(".gif")) {
            return "image/gif";
        } else if (p.endsWith(".mp4")) {
            return "video/mp4";
        } else if (p.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small solid-colour PNG (the placeholder picture). */
    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels, new Deflater(9))) {
                for (int y = 0; y < height; y++) {
                    z.write(0);
                    for (int x = 0; x < width; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                    .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
