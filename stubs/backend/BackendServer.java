// Stands in for the app's backend (ApiClient / IPTVService): a small working HTTP server on loopback.
// Every IPTVService endpoint is a GET with query parameters and a JSON answer shaped like the app's
// data classes. Codes, accounts, sign-ins, device configs, current channels and premium flags live in
// memory; playlists come from /backend/playlists.json on the class path. Log-in codes are printed to
// System.out instead of being mailed.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {

    /** Same JSON keys as the app's LoginResult, DeviceConfig and Current. */
    static final class LoginResult {
        final String status, uid;
        LoginResult(String status, String uid) { this.status = status; this.uid = uid; }
    }

    static final class DeviceConfig {
        final String device, device_type, countries, device_user_uid, device_name;
        DeviceConfig(String device, String deviceType, String countries, String userUids, String name) {
            this.device = device; this.device_type = deviceType; this.countries = countries;
            this.device_user_uid = userUids; this.device_name = name;
        }
        List<String> users() {
            return Arrays.stream(device_user_uid.split(",")).map(String::trim)
                    .filter(s -> !s.isEmpty()).collect(Collectors.toCollection(ArrayList::new));
        }
    }

    static final class Current {
        final String url;
        Current(String url) { this.url = url; }
    }

    /** Ends a request with an error status. */
    private static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    private static final Pattern EMAIL = Pattern.compile("[^@\\s,]+@[^@\\s,]+\\.[^@\\s,]+");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final JsonArray playlists;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();       // e-mail -> code not yet used
    private final Map<String, String> lastCodes = new HashMap<>();   // e-mail -> last code made
    private final Map<String, String> uidByEmail = new HashMap<>();
    private final Map<String, String> emailByUid = new HashMap<>();
    private final Set<String> signedIn = new HashSet<>();            // e-mail + "\n" + device
    private final Map<String, DeviceConfig> configs = new LinkedHashMap<>();
    private final Map<String, String> current = new HashMap<>();     // device -> url
    private final Set<String> premium = new HashSet<>();             // uids

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/playlists.json")) {
            if (in == null) throw new IOException("/backend/playlists.json not on the class path");
            try (Reader reader = new InputStreamReader(in, UTF_8)) {
                playlists = gson.fromJson(reader, JsonArray.class); // lenient: the leading comment is skipped
            }
        }

        routes.put("sauth", q -> {
            String email = need(q, "email");
            if (!EMAIL.matcher(email).matches()) throw new Fail(400, "invalid e-mail");
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(email, code);
            lastCodes.put(email, code);
            System.out.println("[backend] code for " + email + ": " + code);
            return new LoginResult("ok", "");
        });
        routes.put("auth", q -> {
            String email = need(q, "email"), device = need(q, "device"), code = need(q, "code");
            if (!code.equals(codes.get(email))) throw new Fail(401, "wrong code");
            codes.remove(email);
            String uid = uidByEmail.get(email);
            if (uid == null) {
                do uid = String.format("%016x", random.nextLong()); while (emailByUid.containsKey(uid));
                uidByEmail.put(email, uid);
                emailByUid.put(uid, email);
            }
            signedIn.add(email + "\n" + device);
            return new LoginResult("ok", uid);
        });
        routes.put("cauth", q -> {
            String email = need(q, "email"), device = need(q, "device");
            if (!signedIn.contains(email + "\n" + device)) throw new Fail(401, "not signed in");
            return new LoginResult("ok", uidByEmail.get(email));
        });
        routes.put("deviceconfig", q -> config(need(q, "device")));
        routes.put("adddeviceconfig", q -> {
            DeviceConfig c = new DeviceConfig(need(q, "device"), need(q, "device_type"),
                    need(q, "countries"), need(q, "device_user_uid"), need(q, "device_name"));
            configs.put(c.device, c);
            return c;
        });
        routes.put("udevices", q -> {
            String uid = need(q, "uid");
            return configs.values().stream().filter(c -> c.users().contains(uid)).collect(Collectors.toList());
        });
        routes.put("change_device_type", q -> {
            DeviceConfig c = config(need(q, "device"));
            configs.put(c.device, new DeviceConfig(c.device, need(q, "new_type"), c.countries, c.device_user_uid, c.device_name));
            return new LoginResult("ok", "");
        });
        routes.put("delete_device", q -> {
            String device = need(q, "device"), uid = need(q, "device_user_uid");
            DeviceConfig c = configs.get(device);
            if (c == null || !c.users().contains(uid)) throw new Fail(404, "no such device for that user");
            configs.remove(device);
            return new LoginResult("ok", "");
        });
        routes.put("add_user_to_device", q -> {
            String uid = need(q, "uid");
            DeviceConfig c = config(need(q, "device"));
            List<String> users = c.users();
            users.remove(uid);
            users.add(uid);
            configs.put(c.device, new DeviceConfig(c.device, c.device_type, c.countries, String.join(",", users), c.device_name));
            String email = emailByUid.get(uid);
            if (email != null) signedIn.add(email + "\n" + c.device);
            return new LoginResult("ok", uid);
        });
        routes.put("asdasjdoaspjoek213asdmoasdoa31asdasdas", q -> {
            String uid = need(q, "uid"), email = need(q, "email");
            String known = emailByUid.get(uid);
            if (known == null || (!email.isBlank() && !email.equals(known))) throw new Fail(404, "unknown account");
            return new LoginResult(known, uid);
        });
        routes.put("playlists", q -> playlists);
        routes.put("playlist", q -> {
            String code = need(q, "country_code");
            for (JsonElement p : playlists) {
                if (code.equals(p.getAsJsonObject().get("country_code").getAsString())) return p;
            }
            throw new Fail(404, "unknown country");
        });
        routes.put("ad_config", q -> {
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("admob", false);
            for (String key : List.of("app", "open", "banner", "interstitial", "rewarded", "native")) ad.put(key, "");
            return ad;
        });
        routes.put("udevices2", q -> premium.contains(need(q, "uid")));
        routes.put("setcurrent", q -> {
            String device = need(q, "device"), url = need(q, "url");
            current.put(device, url);
            return new Current(url);
        });
        routes.put("current", q -> {
            String url = current.get(need(q, "device"));
            if (url == null) throw new Fail(404, "no current channel");
            return new Current(url);
        });

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public synchronized void setPremium(String uid, boolean isPremium) {
        if (isPremium) premium.add(uid); else premium.remove(uid);
    }

    /** The last code made for that e-mail, or null. */
    public synchronized String lastCode(String email) { return lastCodes.get(email); }

    private DeviceConfig config(String device) {
        DeviceConfig c = configs.get(device);
        if (c == null) throw new Fail(404, "unknown device");
        return c;
    }

    private static String need(Map<String, String> q, String name) {
        String value = q.get(name);
        if (value == null) throw new Fail(400, "missing parameter " + name);
        return value;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), UTF_8);
            q.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), UTF_8));
        }
        return q;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            Function<Map<String, String>, Object> route = routes.get(exchange.getRequestURI().getPath().substring(1));
            if (route == null) throw new Fail(404, "unknown path");
            if (!"GET".equals(exchange.getRequestMethod())) throw new Fail(405, "GET only");
            body = route.apply(query(exchange.getRequestURI().getRawQuery()));
        } catch (Fail f) {
            status = f.status;
            body = Map.of("error", f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = Map.of("error", String.valueOf(e));
        }
        byte[] bytes = gson.toJson(body).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[backend] serving on http://127.0.0.1:" + backend.port() + "/");
    }
}
