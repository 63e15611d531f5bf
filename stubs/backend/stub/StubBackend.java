/*
 * Stub backend: a small working replacement of the app's own server and of the ad server it names,
 * for tests and the run command. It listens on a loopback port that the JVM uses as its HTTP proxy,
 * so it sees absolute request URIs and routes on their path and query. Answers are computed from
 * the JSON files in stubs/data and from what the app sent; images are plain solid PNGs.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubBackend {

    private static HttpServer server;
    private static File dataDir;
    /**
     * Unseeded, so PINs differ from run to run; tests read them through sentPin.
     */
    private static final Random random = new Random();
    /** Settings of the registered devices by UUID; a device not here is not registered. */
    private static final Map<String, JsonObject> devices = new HashMap<>();
    /** Purchases as "UUID|purchase identifier"; only a test's recordPurchase adds one. */
    private static final Set<String> purchases = new HashSet<>();
    private static boolean adServerDown;
    /** Registrations waiting for their confirmation: UUID to mobile number and PIN. */
    private static final Map<String, String[]> pending = new HashMap<>();

    /** Starts on the port of system property stub.port, data from stub.data. */
    public static synchronized void start() throws IOException {
        start(Integer.getInteger("stub.port"), new File(System.getProperty("stub.data", "stubs/data")));
    }

    /**
     * Clears all state, so every start begins from the data files; registered devices come from
     * devices.json.
     */
    public static synchronized void start(int port, File data) throws IOException {
        dataDir = data;
        devices.clear();
        pending.clear();
        purchases.clear();
        adServerDown = false;
        for (Map.Entry<String, JsonElement> e : data("devices").entrySet()) {
            devices.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        // Binds to loopback only; a backlog of 0 leaves the queue size to the system.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubBackend::handle);
        // A cached pool serves requests in parallel, which is why the methods touching shared
        // state are synchronized.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Records that the device bought the product (for tests; no request of the app can). */
    public static synchronized void recordPurchase(String uuid, String purchaseIdentifier) {
        purchases.add(uuid + "|" + purchaseIdentifier);
    }

    /** Makes the ad server answer every request with an error, or serve again. */
    public static synchronized void setAdServerDown(boolean down) {
        adServerDown = down;
    }

    /**
     * Stops at once; state is kept until the next start clears it.
     */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            Map<String, String> query = parseQuery(uri.getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = uri.getPath();
            // Any .png path or /photo_download path gets an image before routing. Any other
            // exception below becomes a 500 carrying its text.
            if (path.endsWith(".png") || path.startsWith("/photo_download")) {
                send(exchange, 200, "image/png", png(path, query));
                return;
            }
            if (path.equals("/upload")) {
                upload(exchange, body);
                return;
            }
            JsonElement reply = route(path, query, body);
            // Unknown paths, and ad requests while the ad server is down, get 404 with status
            // false.
            if (reply == null) {
                send(exchange, 404, "application/json", "{\"status\":false}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Acknowledges a multipart upload with the name and size of its "fileName" part; a request
     * without a file in that part is refused (400).
     */
    private static void upload(HttpExchange exchange, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // ISO-8859-1 maps each byte to one char, so string lengths equal byte counts.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        // Parts are split on "--" plus the header's boundary, the form they take in the body.
        String boundary = type == null || !type.contains("boundary=") ? null
                : "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].trim();
        JsonObject reply = new JsonObject();
        for (String part : boundary == null ? new String[0] : text.split(boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (part.contains("name=\"fileName\"") && headerEnd > 0) {
                // The size leaves out the blank line after the part headers (4 chars) and the CRLF
                // before the next boundary (2). For example, a 5-byte file gives a part of headers
                // + 4 + 5 + 2 chars, so size 5.
                int size = part.length() - headerEnd - 4 - 2;
                String headers = part.substring(0, headerEnd);
                int name = headers.indexOf("filename=\"");
                // The file name is the text between filename=" (10 chars) and the next quote; it
                // is empty when absent.
                reply.addProperty("fileName", name < 0 ? "" : headers.substring(name + 10, headers.indexOf('"', name + 10)));
                reply.addProperty("size", size);
            }
        }
        // A request with no fileName part, or with an empty file, gets 400.
        if (!reply.has("size") || reply.get("size").getAsInt() <= 0) {
            send(exchange, 400, "application/json", "{\"status\":false}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        reply.addProperty("status", true);
        send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** One answer a request path; null for what the server does not know (404). */
    private static JsonElement route(String path, Map<String, String> q, byte[] body)
            throws IOException {
        switch (path) {
            case "/getads":
                return adServerDown ? null : ads(q);
            case "/isPurchase":
                return purchase(q);
            case "/teamStandings":
                // Standings go only to a registered device; any other device gets just status
                // false.
                return withStatus(devices.containsKey(q.get("UUID")), "teams", data("standings").get("teams"));
            case "/getTeamsByTournmentId":
                return data("countries");
            case "/getSettings":
                return withStatus(devices.containsKey(q.get("UUID")), "settings", devices.get(q.get("UUID")));
            case "/save_settings":
                // The body must be JSON carrying a UUID; otherwise the exception gives a 500.
                return saveSettings(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            case "/settings":
                return register(q);
            case "/registerNumber":
                return confirm(q);
            case "/current_matches":
            case "/recent_matches":
            case "/upcoming_matches":
                return matches(path);
            case "/tournaments":
                return data("tournaments");
            case "/scorecards.json":
                // The same data as /summary_scorecard, except that the match id arrives as
                // matchid, not match_id.
                return listOf("scorecardModel", data("scorecards").get(q.get("matchid")));
            case "/newsFeed":
                return data("news");
            case "/newsDetail":
                return newsItem(q.get("newsId"));
            case "/videoclips":
                return data("videos");
            case "/audios":
                return data("audios");
            case "/photo_gallery":
                return data("photos");
            case "/summary_scorecard":
                return listOf("scorecardModel", data("scorecards").get(q.get("match_id")));
            case "/ballbyball":
                return byMatch("ballbyball", q.get("match_id"));
            default:
                return null;
        }
    }

    /** Stores the posted settings; tvShows stays the offered list, the posted choice goes beside it. */
    private static synchronized JsonObject saveSettings(JsonObject posted) {
        // An unknown device is not stored and gets status false.
        String uuid = posted.get("UUID").getAsString();
        boolean known = devices.containsKey(uuid);
        if (known) {
            // The device's offered tvShows are kept, and the posted list moves to chosenTvShows.
            posted.add("chosenTvShows", posted.get("tvShows"));
            posted.add("tvShows", devices.get(uuid).get("tvShows"));
            devices.put(uuid, posted);
        }
        return withStatus(known, "settings", posted);
    }

    /** Sends a new PIN to the number (by SMS, which sentPin stands for); the reply does not carry it. */
    private static synchronized JsonObject register(Map<String, String> q) {
        // Four digits, from 1000 to 9999.
        String pin = String.valueOf(1000 + random.nextInt(9000));
        // A new request replaces any PIN already waiting for the device.
        pending.put(q.get("UUID"), new String[]{q.get("mobile_no"), pin});
        return settingsReply("true");
    }

    /** The PIN last sent to the device's number, as the phone would receive it (for tests). */
    public static synchronized String sentPin(String uuid) {
        // Throws NullPointerException when no registration is waiting for the device.
        return pending.get(uuid)[1];
    }

    /**
     * Confirms the registration waiting for this device and number when the PIN sent matches, and
     * registers the device; a wrong PIN leaves the registration waiting.
     */
    private static synchronized JsonObject confirm(Map<String, String> q) throws IOException {
        String[] waiting = pending.get(q.get("UUID"));
        // Both number and PIN must match; a failure leaves the entry in place, so a retry can
        // still succeed.
        if (waiting == null || !waiting[0].equals(q.get("mobile_no")) || !waiting[1].equals(q.get("pin"))) {
            return settingsReply("false");
        }
        pending.remove(q.get("UUID"));
        JsonObject settings = new JsonObject();
        settings.addProperty("UUID", q.get("UUID"));
        settings.addProperty("phone_number", q.get("mobile_no"));
        // A new device starts with no country and no shows.
        settings.addProperty("favoriteCountry", "");
        settings.add("tvShows", new JsonArray());
        devices.put(q.get("UUID"), settings);
        return settingsReply("true");
    }

    /**
     * The status here is the string "true" or "false" inside a one-element list, unlike
     * withStatus, which gives a boolean.
     */
    private static JsonObject settingsReply(String status) {
        JsonObject entry = new JsonObject();
        entry.addProperty("status", status);
        JsonArray list = new JsonArray();
        list.add(entry);
        JsonObject reply = new JsonObject();
        reply.add("settings", list);
        return reply;
    }

    /** The matches in play, finished (with a result) or still to come, from one data set. */
    private static JsonObject matches(String path) throws IOException {
        JsonArray chosen = new JsonArray();
        for (JsonElement e : data("matches").getAsJsonArray("matches")) {
            JsonObject match = e.getAsJsonObject();
            boolean live = match.get("isLive").getAsBoolean();
            boolean finished = !match.get("matchresult").getAsString().isEmpty();
            // A match is current when live, recent when it has a result, and upcoming when
            // neither; a live match with a result is listed as both current and recent.
            if (path.equals("/current_matches") ? live : path.equals("/recent_matches") ? finished : !live && !finished) {
                chosen.add(match);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("matches", chosen);
        return reply;
    }

    /** {"news": [the story of that id]}, empty for an id it does not hold. */
    private static JsonObject newsItem(String newsId) throws IOException {
        JsonElement story = null;
        // If ids repeat, the last story with that id wins.
        for (JsonElement e : data("news").getAsJsonArray("news")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(newsId)) {
                story = e;
            }
        }
        return listOf("news", story);
    }

    /** Not purchased unless recorded: {"product_purchases": [{"status": "true" or "false"}]}. */
    private static synchronized JsonObject purchase(Map<String, String> q) {
        JsonObject status = new JsonObject();
        // The key has the same form as in recordPurchase: UUID|purchase_identifier.
        status.addProperty("status", String.valueOf(purchases.contains(q.get("UUID") + "|" + q.get("purchase_identifier"))));
        return listOf("product_purchases", status);
    }

    /** {name: [the item]}, or an empty list when there is no item. */
    private static JsonObject listOf(String name, JsonElement item) {
        JsonArray list = new JsonArray();
        if (item != null) {
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add(name, list);
        return reply;
    }

    /** {name: the list of that match in data file name}, empty for a match it does not hold. */
    private static JsonObject byMatch(String name, String matchId) throws IOException {
        JsonElement list = data(name).get(matchId);
        JsonObject reply = new JsonObject();
        reply.add(name, list != null ? list : new JsonArray());
        return reply;
    }

    /** {"status": known, name: value}, the value left out for a device the server does not know. */
    private static JsonObject withStatus(boolean known, String name, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", known);
        if (known) {
            reply.add(name, value);
        }
        return reply;
    }

    /** The ad of the asked keyword and type, as {"advertisements": {...}}. */
    private static JsonElement ads(Map<String, String> q) throws IOException {
        // Returns the first ad matching both keyword and type; no match gives null, and so a 404.
        for (JsonElement e : data("ads").getAsJsonArray("advertisements")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.get("keyword").getAsString().equals(q.get("keyword"))
                    && ad.get("type").getAsString().equals(q.get("type"))) {
                JsonObject reply = new JsonObject();
                reply.add("advertisements", ad);
                return reply;
            }
        }
        return null;
    }

    /**
     * The file is read on every call, so edits show up without a restart; a missing file throws
     * IOException, which becomes a 500 during a request.
     */
    static JsonObject data(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name + ".json").toPath()),
                StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** A solid PNG of the asked w and h (64 x 64 else), its colour taken from the path. */
    private static byte[] png(String path, Map<String, String> q) throws IOException {
        // w and h must be positive integers; a bad value throws and becomes a 500.
        int w = q.containsKey("w") ? Integer.parseInt(q.get("w")) : 64;
        int h = q.containsKey("h") ? Integer.parseInt(q.get("h")) : 64;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // The hue comes from the low 8 bits of the path's hash, so the same path always gives the
        // same colour.
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs with no '=' or with an empty name are dropped; a repeated name keeps its
                // last value.
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // The length is given up front; a length of 0 would make HttpServer send the body chunked.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
