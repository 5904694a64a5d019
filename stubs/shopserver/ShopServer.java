// Replacement of the app's shop server (the API behind BaseServiec): a small HTTP server on
// 127.0.0.1 that answers every POST endpoint from an in-memory store seeded from seed.json.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Starts the server: {@code ShopServer.start(0)} for a free port, {@code url()}, {@code stop()}.
 * The answer is the envelope {"code", "msg", "data"}; a success has {@link #OK}.
 */
public class ShopServer {

    /** Envelope code of a success. */
    public static final int OK = 200;
    /** Envelope code of an error the app shows (wrong password, unknown user, missing field...). */
    public static final int FAIL = 0;
    /** Envelope code of a missing or unknown token. */
    public static final int NO_LOGIN = 401;

    private static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR4nGO4iwMwDC0JAMOIpcECFZwhAAAAAElFTkSuQmCC");

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ShopStore store;
    private final ShopApi api;

    private ShopServer(HttpServer http, ShopStore store) {
        this.http = http;
        this.store = store;
        this.api = new ShopApi(store);
    }

    public static ShopServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ShopStore store = ShopStore.seeded();
            ShopServer server = new ShopServer(http, store);
            store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
            http.createContext("/", server::handle);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "shop-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("shop server could not start on port " + port, e);
        }
    }

    public String url() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone (the real one goes by SMS), or null. */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    /** The payment provider's notice that an order (order_sn, or several joined by ",") is paid. */
    public boolean notifyPaid(String orderSn) {
        synchronized (store) {
            return store.notifyPaid(orderSn);
        }
    }

    /** The merchant ships a paid order. */
    public boolean ship(String orderSn) {
        synchronized (store) {
            return store.ship(orderSn);
        }
    }

    /** The merchant agrees to or refuses the after-sale request of an order. */
    public boolean reviewRefund(String orderSn, boolean agree) {
        synchronized (store) {
            return store.reviewRefund(orderSn, agree);
        }
    }

    /** The merchant has the goods of a return back and refunds. */
    public boolean receiveReturn(String orderSn) {
        synchronized (store) {
            return store.receiveReturn(orderSn);
        }
    }

    /** A merchant of store 1 lists a goods in a category; answers its id. */
    public int addGoods(int cateId, String name, String salesPrice, int sales) {
        synchronized (store) {
            ShopStore.Goods g = new ShopStore.Goods();
            g.id = store.id();
            g.store_id = 1;
            g.cate_id = cateId;
            g.name = name;
            g.image = "goods" + g.id + ".png";
            g.images.add(g.image);
            g.price = salesPrice;
            g.sales_price = salesPrice;
            g.sales = sales;
            g.freight = "0.00";
            g.description = "<p>" + name + "</p>";
            store.goods.add(g);
            return g.id;
        }
    }

    /** The platform reviews the last store application of the user of this phone. */
    public boolean reviewStoreApply(String phone, boolean agree) {
        synchronized (store) {
            return store.reviewStoreApply(phone, agree);
        }
    }

    /** The platform reviews the partner application of the user of this phone. */
    public boolean reviewPartner(String phone, boolean agree) {
        synchronized (store) {
            return store.reviewPartner(phone, agree);
        }
    }

    /** The platform sends a system message to the user of this phone. */
    public boolean notice(String phone, String title, String content) {
        synchronized (store) {
            ShopStore.User u = store.userByPhone(phone);
            if (u == null) return false;
            store.message(u.id, title, content);
            return true;
        }
    }

    /** The platform grants points to the user of this phone (as a reward would). */
    public boolean grantPoints(String phone, int points) {
        synchronized (store) {
            ShopStore.User u = store.userByPhone(phone);
            if (u == null) return false;
            store.addPoints(u, points, "平台赠送");
            return true;
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("ddyg.port", 8091);
        ShopServer server = start(port);
        System.out.println("shop server: " + server.url());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/uploads/")) {
                String name = path.substring("/uploads/".length());
                ShopStore.Upload up = store.upload(name);
                if (up == null && name.matches("[\\w.-]+\\.(png|jpg)")) {
                    // the seed's pictures: a plain grey placeholder
                    send(ex, 200, "image/png", PLACEHOLDER);
                } else if (up == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, up.type, up.bytes);
                }
                return;
            }
            int at = path.indexOf("/api/");
            if (!"POST".equals(ex.getRequestMethod()) || at < 0) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String endpoint = path.substring(at);
            if (!api.knows(endpoint)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = parse(ex);
            Map<String, Object> env = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (store) {
                    data = api.call(endpoint, req);
                }
                env.put("code", OK);
                env.put("msg", "success");
                env.put("data", data);
            } catch (ShopError e) {
                env.put("code", e.code);
                env.put("msg", e.getMessage());
                env.put("data", null);
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        Req req = new Req();
        if (type.startsWith("multipart/")) {
            parseMultipart(req, body, type);
        } else if (type.contains("json")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                req.json = JsonParser.parseString(text);
                if (req.json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : req.json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        req.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                    }
                }
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                req.put(k, v);
            }
        }
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseMultipart(Req req, byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) boundary = boundary.substring(0, semi);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            byte[] content = new byte[Math.max(0, end - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = headerParam(head, "name");
            String filename = headerParam(head, "filename");
            String ctype = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
            }
            if (filename != null) {
                req.files.add(new ShopStore.Upload(name, filename, ctype, content));
            } else if (name != null) {
                req.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        String marker = " " + key + "=\"";
        int i = head.indexOf(marker);
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = head.indexOf('"', i) + 1;
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- request and error ----

    /** One request: its form, JSON or multipart fields, and its uploaded files. */
    public static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> multi = new HashMap<>();
        final List<ShopStore.Upload> files = new ArrayList<>();
        JsonElement json;

        void put(String k, String v) {
            params.put(k, v);
            multi.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }

        /** The value, or "" when absent. */
        String str(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !str(k).isEmpty();
        }

        /** The value; a missing or empty one is the error the app shows. */
        String need(String k) {
            String v = str(k);
            if (v.isEmpty()) throw new ShopError(FAIL, "缺少参数" + k);
            return v;
        }

        int num(String k, int dflt) {
            try {
                return Integer.parseInt(str(k));
            } catch (NumberFormatException e) {
                try {
                    return (int) Double.parseDouble(str(k));
                } catch (NumberFormatException e2) {
                    return dflt;
                }
            }
        }

        /** Comma-separated values (also the several values of a repeated key like ids[]). */
        List<String> list(String k) {
            List<String> out = new ArrayList<>();
            List<String> values = multi.get(k);
            if (values == null) return out;
            for (String v : values) {
                for (String s : v.replace("[", "").replace("]", "").replace("\"", "").split("[,|]")) {
                    if (!s.trim().isEmpty()) out.add(s.trim());
                }
            }
            return out;
        }

        JsonObject jsonObject() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
    }

    /** An answer with an error code and the message the app shows. */
    public static class ShopError extends RuntimeException {
        final int code;

        ShopError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
