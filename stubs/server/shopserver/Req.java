/*
 * Part of the replacement for the shop's backend (see ShopServer): one call as the handlers see it,
 * its parameters (query, url-encoded form or multipart), the Host it was sent to, and the session
 * its cookie names.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects a call's parameters when it is built: it reads the whole body, so form and multipart
 * fields join the query ones, and a body field replaces a query field with the same name, while
 * multipart fields with a filename go to parts instead. bind must come before session or login,
 * because both use the shop that bind sets.
 */
final class Req {
    static final String COOKIE = "ShopSession";

    final Map<String, String> params = new HashMap<>();
    final Map<String, Part> parts = new HashMap<>();
    final String host;
    private final String cookie;
    Shop shop;
    Shop.Session session;
    /** The logged-in member, or null. */
    Shop.Member member;
    /** A Set-Cookie header to send back, or null. */
    String setCookie;

    static final class Part {
        String filename;
        byte[] data;
    }

    Req(HttpExchange ex) throws IOException {
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null || h.isEmpty() ? "localhost:8536" : h;
        cookie = cookieValue(ex.getRequestHeaders().get("Cookie"));
        parseForm(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            parseMultipart(body, boundary);
        }
    }

    void bind(Shop shop) {
        this.shop = shop;
        session = cookie == null ? null : shop.sessions.get(cookie);
        member = session == null || session.member == 0 ? null : shop.member(session.member);
    }

    /** This call's session, made (and its cookie set) if it has none. */
    Shop.Session session() {
        if (session == null) {
            session = new Shop.Session();
            session.id = Shop.token();
            shop.sessions.put(session.id, session);
            setCookie = COOKIE + "=" + session.id + "; Path=/; HttpOnly";
        }
        return session;
    }

    /** Logs the member in on a new session. */
    void login(Shop.Member m) {
        if (session != null) {
            shop.sessions.remove(session.id);
            session = null;
        }
        session().member = m.id;
        member = m;
    }

    void logout() {
        if (session != null) {
            shop.sessions.remove(session.id);
            session = null;
        }
        member = null;
        setCookie = COOKIE + "=; Path=/; Max-Age=0";
    }

    String str(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    int num(String name, int otherwise) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The parameter as a number, or null when absent or not a number. */
    BigDecimal decimal(String name) {
        try {
            return str(name).isEmpty() ? null : new BigDecimal(str(name));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    int pageSize() {
        int size = num("pagesize", 20);
        return size <= 0 ? 20 : size;
    }

    /** 1-based; some screens send 0 first, which counts as 1. */
    int pageIndex() {
        int index = num("pageindex", 1);
        return index <= 0 ? 1 : index;
    }

    /** A stored path as the app wants it: scheme-relative, on the host the call was sent to. */
    String img(String path) {
        if (path == null || path.isEmpty() || path.startsWith("//") || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return "//" + host + path;
    }

    /** The stored path of a picture address the app sends back ("http://host/p", "//host/p" or "/p"). */
    static String storedPath(String url) {
        String p = url.trim();
        if (p.startsWith("http:") || p.startsWith("https:")) {
            p = p.substring(p.indexOf(':') + 1);
        }
        if (p.startsWith("//")) {
            int slash = p.indexOf('/', 2);
            p = slash < 0 ? "/" : p.substring(slash);
        }
        return p;
    }

    private void parseForm(String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(name, value);
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // the CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - (headersEnd + 4))];
            System.arraycopy(body, headersEnd + 4, data, 0, data.length);
            String name = headerParam(headers, "name");
            if (name != null) {
                String filename = headerParam(headers, "filename");
                if (filename == null) {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                } else {
                    Part part = new Part();
                    part.filename = filename;
                    part.data = data;
                    parts.put(name, part);
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 3;
        int end = headers.indexOf('"', start);
        return end < 0 ? null : headers.substring(start, end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String cookieValue(List<String> headers) {
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String c : header.split(";")) {
                String t = c.trim();
                if (t.startsWith(COOKIE + "=")) {
                    return t.substring(COOKIE.length() + 1);
                }
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
