// Replacement for the app's own backend (AzitService on port 44017 and YoutubeVideoService on
// port 44015), which cannot be had. One small in-memory server on 127.0.0.1 that answers every
// route the app calls; this file holds its start and stop, the HTTP and multipart plumbing, the
// uploaded images, the week-of-month rule and the two song routes. AzitRoutes holds the rest.
package replacement.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AzitServer {
    /** Date and time as the app reads them (toPrettyDateStr, customDateToDate). */
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final Records.Catalogue catalogue;
    /** Users by user_uid. */
    public final Map<String, Records.User> users = new LinkedHashMap<>();
    /** Posts and comments, oldest first. */
    public final List<Records.Content> contents = new ArrayList<>();
    /** Every idol and content vote, oldest first. */
    public final List<Records.StarVote> starVotes = new ArrayList<>();
    /** Uploaded images by file name, served at /images/NAME. */
    public final Map<String, Records.Image> images = new LinkedHashMap<>();
    /** The server's clock: "now", "today" and "this week" come from it. */
    public volatile Clock clock = Clock.systemDefaultZone();

    private final HttpServer azitHttp;
    private final HttpServer youtubeHttp;
    private final ExecutorService executor;
    private long sequence;

    private AzitServer(Records.Catalogue catalogue, int azitPort, int youtubePort) throws IOException {
        this.catalogue = catalogue;
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "azit-replacement-server");
            t.setDaemon(true);
            return t;
        });
        Map<String, Route> azitRoutes = new HashMap<>();
        new AzitRoutes(this).register(azitRoutes);
        Map<String, Route> youtubeRoutes = new HashMap<>();
        youtubeRoutes.put("GET /video/get-hot-songs", r -> songs(catalogue.hotSongs, r));
        youtubeRoutes.put("GET /video/get-new-songs", r -> songs(catalogue.newSongs, r));
        azitHttp = bind(azitPort, azitRoutes);
        youtubeHttp = bind(youtubePort, youtubeRoutes);
    }

    /** Starts both servers on 127.0.0.1 (0 = a free port), reading the catalogue file. */
    public static AzitServer start(int azitPort, int youtubePort) throws IOException {
        Path file = Path.of(System.getProperty("kpopazit.catalogue", "stubs/catalogue.json"));
        AzitServer server = new AzitServer(Records.Catalogue.load(file), azitPort, youtubePort);
        server.azitHttp.start();
        server.youtubeHttp.start();
        return server;
    }

    public String azitUrl() {
        return "http://127.0.0.1:" + azitHttp.getAddress().getPort() + "/";
    }

    public String youtubeUrl() {
        return "http://127.0.0.1:" + youtubeHttp.getAddress().getPort() + "/";
    }

    public void stop() {
        azitHttp.stop(0);
        youtubeHttp.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        AzitServer server = start(44017, 44015);
        System.out.println("Replacement server: " + server.azitUrl() + " and " + server.youtubeUrl());
        new CountDownLatch(1).await();
    }

    /**
     * The week-of-month rule, the same as the app's Util.getWeekOfThisMonth() and
     * getMonthForWeekOfMonth(): weeks run Monday to Sunday; a week belongs to the month that holds
     * its Thursday; its number is 1 + the index of that week among the weeks whose Thursday falls
     * in that month. Returns {year, month (1..12), week} of the week holding the given day.
     */
    public static int[] weekOfMonth(LocalDate day) {
        LocalDate thursday = day.with(DayOfWeek.THURSDAY);
        return new int[] {thursday.getYear(), thursday.getMonthValue(), (thursday.getDayOfMonth() - 1) / 7 + 1};
    }

    /** The Monday that starts the given week of weekOfMonth's rule. */
    public static LocalDate mondayOfWeek(int year, int month, int week) {
        LocalDate firstThursday = LocalDate.of(year, month, 1).with(TemporalAdjusters.firstInMonth(DayOfWeek.THURSDAY));
        return firstThursday.plusWeeks(week - 1L).minusDays(3);
    }

    LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    synchronized String nextId() {
        return String.format("%024x", ++sequence);
    }

    /** Keeps an uploaded part and returns the URL it is served back at. */
    String storeImage(Part part, Request request) {
        String type = sniffImageType(part.data);
        if (type == null && part.filename != null) type = URLConnection.guessContentTypeFromName(part.filename);
        if (type == null) type = part.contentType != null && !part.contentType.contains("*") ? part.contentType : "application/octet-stream";
        String ext = "";
        Matcher m = Pattern.compile("\\.([A-Za-z0-9]{1,5})$").matcher(part.filename == null ? "" : part.filename);
        if (m.find()) ext = "." + m.group(1).toLowerCase(Locale.ROOT);
        else if (type.startsWith("image/")) ext = "." + type.substring(6).replace("jpeg", "jpg");
        String name = "img-" + nextId() + ext;
        Records.Image image = new Records.Image();
        image.contentType = type;
        image.bytes = part.data;
        images.put(name, image);
        return request.baseUrl + "images/" + name;
    }

    private static String sniffImageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 11 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "image/webp";
        return null;
    }

    private Reply songs(List<Records.Song> list, Request r) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Records.Song s = list.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.ytVideoId);
            m.put("rank", i + 1);
            m.put("title", s.title);
            m.put("channelTitle", s.channelTitle);
            m.put("thumbnailUrl", "https://i.ytimg.com/vi/" + s.ytVideoId + "/mqdefault.jpg");
            m.put("yt_videoId", s.ytVideoId);
            all.add(m);
        }
        return Reply.ok(page(all, r));
    }

    /** One 1-based page of a list; past the end it is empty, which ends the client's paging. */
    static <T> List<T> page(List<T> all, Request r) {
        int page = Math.max(1, r.integer("page"));
        int limit = r.integer("limit");
        long from = (long) (page - 1) * limit;
        if (limit <= 0 || from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + limit)));
    }

    // HTTP plumbing

    interface Route {
        Reply handle(Request request);
    }

    /** The envelope {result, msg, obj} every route answers with. */
    static final class Reply {
        final boolean result;
        final String msg;
        final Object obj;

        private Reply(boolean result, String msg, Object obj) {
            this.result = result;
            this.msg = msg;
            this.obj = obj;
        }

        static Reply ok(Object obj) {
            return new Reply(true, "ok", obj);
        }

        static Reply fail(String msg) {
            return new Reply(false, msg, null);
        }
    }

    /** A request the client could not have built (missing or malformed parameter): HTTP 400. */
    static final class BadRequest extends RuntimeException {
        BadRequest(String msg) {
            super(msg);
        }
    }

    static final class Part {
        String name, filename, contentType;
        byte[] data;
    }

    static final class Request {
        final Map<String, List<String>> params = new HashMap<>();
        final List<Part> parts;
        /** "http://HOST/" from the request's Host header, so URLs built from it load on this machine. */
        final String baseUrl;

        Request(String rawQuery, List<Part> parts, String baseUrl) {
            this.parts = parts;
            this.baseUrl = baseUrl;
            if (rawQuery == null) return;
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }

        /** The value, or null when the key is absent (a null argument). */
        String opt(String key) {
            List<String> values = params.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String optOrEmpty(String key) {
            String value = opt(key);
            return value == null ? "" : value;
        }

        String str(String key) {
            String value = opt(key);
            if (value == null) throw new BadRequest("missing " + key);
            return value;
        }

        /** A repeated key; absent means an empty list. */
        List<String> list(String key) {
            return params.getOrDefault(key, Collections.emptyList());
        }

        Integer optInteger(String key) {
            String value = opt(key);
            return value == null ? null : integer(key);
        }

        int integer(String key) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                throw new BadRequest("not a number: " + key);
            }
        }

        long number(String key) {
            try {
                return Long.parseLong(str(key).trim());
            } catch (NumberFormatException e) {
                throw new BadRequest("not a number: " + key);
            }
        }

        boolean bool(String key) {
            String value = str(key);
            if (!value.equals("true") && !value.equals("false")) throw new BadRequest("not a boolean: " + key);
            return value.equals("true");
        }
    }

    private HttpServer bind(int port, Map<String, Route> routes) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/", exchange -> serve(exchange, routes));
        return http;
    }

    private void serve(HttpExchange exchange, Map<String, Route> routes) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            if (method.equals("GET") && path.startsWith("/images/")) {
                Records.Image image;
                synchronized (this) {
                    image = images.get(path.substring("/images/".length()));
                }
                if (image == null) {
                    send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, image.contentType, image.bytes);
                }
                return;
            }
            Route route = routes.get(method + " " + path);
            int status = 200;
            Reply reply;
            if (route == null) {
                status = 404;
                reply = Reply.fail("no route " + method + " " + path);
            } else {
                try {
                    String host = exchange.getRequestHeaders().getFirst("Host");
                    if (host == null || host.isBlank()) host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
                    Request request = new Request(exchange.getRequestURI().getRawQuery(),
                            parseMultipart(exchange.getRequestHeaders().getFirst("Content-Type"), body),
                            "http://" + host + "/");
                    synchronized (this) {
                        reply = route.handle(request);
                    }
                } catch (BadRequest | java.time.DateTimeException e) {
                    status = 400;
                    reply = Reply.fail(e.getMessage());
                } catch (RuntimeException e) {
                    status = 500;
                    reply = Reply.fail(String.valueOf(e));
                }
            }
            send(exchange, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"((?:[^\"\\\\]|\\\\.)*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"((?:[^\"\\\\]|\\\\.)*)\"", Pattern.CASE_INSENSITIVE);

    /** Splits a multipart/form-data body at its boundary into parts; no parts for other bodies. */
    static List<Part> parseMultipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) return parts;
        String boundary = null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = param.substring(9).replace("\"", "");
        }
        if (boundary == null || boundary.isEmpty()) throw new BadRequest("multipart without boundary");
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter may open the body without a preceding line break.
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        if (pos < 0) throw new BadRequest("multipart boundary not found");
        pos += delimiter.length - 2;
        while (true) {
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') return parts;
            int headersStart = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), pos) + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart - 2);
            if (headersStart < 2 || headersEnd < 0) throw new BadRequest("malformed multipart part");
            int dataStart = headersEnd + 4;
            int next = indexOf(body, delimiter, headersEnd + 2);
            if (next < 0) throw new BadRequest("unterminated multipart body");
            Part part = new Part();
            part.data = Arrays.copyOfRange(body, Math.min(dataStart, next), next);
            String headers = new String(body, headersStart, Math.max(0, headersEnd - headersStart), StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (name.equals("content-type")) part.contentType = value;
                if (name.equals("content-disposition")) {
                    Matcher m = NAME.matcher(value);
                    if (m.find()) part.name = m.group(1);
                    m = FILENAME.matcher(value);
                    if (m.find()) part.filename = m.group(1);
                }
            }
            parts.add(part);
            pos = next + delimiter.length;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
