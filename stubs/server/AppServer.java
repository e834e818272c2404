/*
 * Stand-in for the app's server (identity, measurements, personal mobility, incentives, groups and chat, messages,
 * experience-sampling questions, webshop, vouchers, avatars, real-time location). Plain JDK 17, in memory:
 *   java stubs/server/AppServer.java <port> [seed.json]      (seed defaults to stubs/server/seed.json)
 * Accounts are made by the register calls and checked at login, which hands out an OAuth access token and secret;
 * every /api call is looked up by the oauth_token of its "Authorization: OAuth ..." header (signatures are not
 * checked). Uploaded trips and locations are stored with server ids; summaries, details, statistics, mobility
 * profiles, regular trips, VRI paths, incentive progress and awards are computed from them. The seed file holds
 * the catalogue: server settings, incentive templates, shop categories and items, messages, questions, areas.
 * Times are epoch seconds.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {

    // ---------------------------------------------------------------- JSON

    static Object parse(String s) {
        return new JsonReader(s.trim().isEmpty() ? "null" : s).value();
    }

    static final class JsonReader {
        final String s;
        int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                if (peek() == '}') { i++; return m; }
                do {
                    ws();
                    String k = (String) value();
                    ws();
                    i++; // ':'
                    m.put(k, value());
                } while (sep('}'));
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                if (peek() == ']') { i++; return l; }
                do l.add(value()); while (sep(']'));
                return l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; (c = s.charAt(i++)) != '"'; ) {
                    if (c == '\\') {
                        c = s.charAt(i++);
                        switch (c) {
                            case 'n': b.append('\n'); break;
                            case 't': b.append('\t'); break;
                            case 'r': b.append('\r'); break;
                            case 'b': b.append('\b'); break;
                            case 'f': b.append('\f'); break;
                            case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                            default: b.append(c);
                        }
                    } else b.append(c);
                }
                return b.toString();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw new IllegalArgumentException("bad JSON at " + start);
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : Double.valueOf(n);
        }

        char peek() {
            ws();
            return s.charAt(i);
        }

        boolean sep(char end) {
            char c = peek();
            i++;
            if (c == ',') return true;
            if (c == end) return false;
            throw new IllegalArgumentException("bad JSON at " + i);
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }

    static String json(Object o) {
        StringBuilder b = new StringBuilder();
        write(b, o);
        return b.toString();
    }

    static void write(StringBuilder b, Object o) {
        if (o instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                b.append(sep);
                write(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (o instanceof Collection) {
            b.append('[');
            String sep = "";
            for (Object e : (Collection<?>) o) {
                b.append(sep);
                write(b, e);
                sep = ",";
            }
            b.append(']');
        } else if (o instanceof String) {
            b.append('"');
            for (char c : ((String) o).toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        } else if (o instanceof Double && ((Double) o).isNaN()) {
            b.append('0');
        } else {
            b.append(o);
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> M(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> L(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    static double dbl(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : o instanceof String && !((String) o).isEmpty() ? Double.parseDouble((String) o) : 0;
    }

    static long num(Object o) {
        return (long) dbl(o);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static <T> T copy(T o) {
        return (T) parse(json(o));
    }

    // ---------------------------------------------------------------- state

    static final class Http extends RuntimeException {
        final int code;

        Http(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class User {
        long id;
        String userName, password, email, displayName, domain, group, token, secret, deviceToken, activationCode;
        final Map<String, String> props = new LinkedHashMap<>();
        final List<Map<String, Object>> trips = new ArrayList<>(), locations = new ArrayList<>(), awards = new ArrayList<>(),
                spent = new ArrayList<>(), vouchers = new ArrayList<>(), orders = new ArrayList<>(), answers = new ArrayList<>(),
                records = new ArrayList<>();
        final List<Long> incentives = new ArrayList<>(), incentiveTypes = new ArrayList<>();
        final Map<Long, Long> messageStatus = new HashMap<>();
        final Set<Long> doneQuestions = new HashSet<>(), readChat = new HashSet<>(), mutedGroups = new HashSet<>();
        final Set<Object> placedTrips = new HashSet<>();
        Set<Long> interests;
        final Map<String, Long> regularTrips = new HashMap<>();
        final Map<Long, Map<String, Object>> regularTripSettings = new HashMap<>();
        Map<String, Object> lastLocation;
        byte[] icon;

        Map<String, Object> ref() {
            Map<String, Object> r = obj("id", id, "userName", userName, "displayName", displayName == null ? userName : displayName);
            if (icon != null) r.put("icon", "/api/identity/user/" + id + "/icon");
            return r;
        }
    }

    static final class Group {
        long id, parentId, ownerId;
        String name;
        final List<Long> members = new ArrayList<>();
        final List<Map<String, Object>> chat = new ArrayList<>();
    }

    static final long DAY = 86400;
    static final SecureRandom random = new SecureRandom();
    static Map<String, Object> seed;
    static long nextId = 100000;
    static final Map<Long, User> users = new LinkedHashMap<>();
    static final Map<Long, Group> groups = new LinkedHashMap<>();
    static final Map<Long, Map<String, Object>> incentives = new LinkedHashMap<>();
    static final Map<String, Map<String, Object>> invitations = new HashMap<>();

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long id() {
        return ++nextId;
    }

    static String secret() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    static List<Object> seedList(String key) {
        return L(seed.get(key));
    }

    static Map<String, Object> seedItem(String key, long id) {
        for (Object o : seedList(key)) if (num(M(o).get("id")) == id) return M(o);
        throw new Http(404, key + " " + id + " not found");
    }

    // ---------------------------------------------------------------- HTTP

    interface Handler {
        Object handle(Request r);
    }

    static final class Request {
        String method, path, body, rawQuery;
        byte[] bytes;
        Map<String, String> query = new HashMap<>();
        Matcher m;
        User user;

        long arg(int group) {
            return Long.parseLong(m.group(group));
        }

        Object json() {
            return parse(body);
        }

        String q(String key, String def) {
            return query.getOrDefault(key, def);
        }
    }

    static final List<Object[]> routes = new ArrayList<>();

    static void on(String method, String regex, Handler h) {
        routes.add(new Object[]{method, Pattern.compile(regex), h});
    }

    public static void main(String[] args) throws Exception {
        seed = M(parse(Files.readString(Path.of(args.length > 1 ? args[1] : "stubs/server/seed.json"))));
        long start = now() - DAY;
        for (Object o : seedList("incentiveTemplates")) {
            Map<String, Object> t = M(o);
            t.putIfAbsent("startDate", start);
            t.putIfAbsent("endDate", start + DAY * num(t.getOrDefault("durationDays", 30L)));
            t.put("templateStartDate", t.get("startDate"));
            t.put("templateEndDate", t.get("endDate"));
            t.put("template", true);
            incentives.put(num(t.get("id")), t);
        }
        routesIdentity();
        routesMeasurement();
        routesIncentives();
        routesApp();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", AppServer::exchange);
        server.start();
        System.out.println("app server on " + server.getAddress());
    }

    static void exchange(HttpExchange ex) {
        try (ex) {
            Request r = new Request();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            r.bytes = ex.getRequestBody().readAllBytes();
            r.body = new String(r.bytes, StandardCharsets.UTF_8);
            r.rawQuery = ex.getRequestURI().getRawQuery();
            if (r.rawQuery != null) {
                for (String pair : r.rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    r.query.putIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            int code = 200;
            Object result;
            try {
                synchronized (AppServer.class) {
                    result = dispatch(r, ex.getRequestHeaders().getFirst("Authorization"));
                }
            } catch (Http e) {
                code = e.code;
                result = e.getMessage();
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 400;
                result = String.valueOf(e);
            }
            byte[] out;
            String type;
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = "image/png";
            } else if (result instanceof String) {
                out = ((String) result).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else {
                out = json(result).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            System.out.println(r.method + " " + r.path + " -> " + code);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static Object dispatch(Request r, String authorization) {
        boolean pathFound = false;
        for (Object[] route : routes) {
            Matcher m = ((Pattern) route[1]).matcher(r.path);
            if (!m.matches()) continue;
            pathFound = true;
            if (!route[0].equals(r.method)) continue;
            r.m = m;
            if (r.path.startsWith("/api/") && !r.path.matches("/api/identity/user/\\d+/icon")) {
                r.user = userForToken(authorization);
            }
            return ((Handler) route[2]).handle(r);
        }
        throw new Http(pathFound ? 405 : 404, "no route for " + r.method + " " + r.path);
    }

    static User userForToken(String authorization) {
        Matcher m = Pattern.compile("oauth_token=\"([^\"]*)\"").matcher(authorization == null ? "" : authorization);
        if (m.find()) {
            String token = URLDecoder.decode(m.group(1), StandardCharsets.UTF_8);
            for (User u : users.values()) if (token.equals(u.token)) return u;
        }
        throw new Http(401, "unknown or missing oauth_token");
    }

    // ---------------------------------------------------------------- identity (sensing library)

    static User findByName(String name) {
        for (User u : users.values()) if (name.equalsIgnoreCase(u.userName)) return u;
        return null;
    }

    static List<Object> credentials(User u) {
        u.token = secret();
        u.secret = secret();
        return List.of(obj("token", u.token, "tokenSecret", u.secret));
    }

    static User createUser(String userName, String password, String email, String name, String domain, String group, Object details) {
        if (userName != null && findByName(userName) != null) throw new Http(409, "user name taken");
        User u = new User();
        u.id = id();
        u.userName = userName;
        u.password = password;
        u.email = email;
        u.displayName = name;
        u.domain = domain;
        u.group = group;
        M(details).forEach((k, v) -> u.props.put(k, String.valueOf(v)));
        users.put(u.id, u);
        return u;
    }

    static void routesIdentity() {
        on("POST", "/portal/service/identity/login/([^/]+)", r -> {
            Map<String, Object> b = M(r.json());
            User u = findByName(URLDecoder.decode(r.m.group(1), StandardCharsets.UTF_8));
            if (u == null || u.password == null || !u.password.equals(b.get("password"))) throw new Http(401, "login failed");
            return credentials(u);
        });
        on("POST", "/portal/service/identity/userindomain/([^/]+)/andgroup/([^/]+)", r -> {
            Map<String, Object> b = M(r.json());
            if (b.get("userName") == null || b.get("password") == null) throw new Http(400, "userName and password required");
            return credentials(createUser((String) b.get("userName"), (String) b.get("password"), (String) b.get("email"),
                    (String) b.get("name"), r.m.group(1), r.m.group(2), b.get("details")));
        });
        on("POST", "/portal/service/identity/userfortokenindomain/([^/]+)/andgroup/([^/]+)", r -> {
            Map<String, Object> b = M(r.json());
            String deviceToken = URLDecoder.decode(r.m.group(2), StandardCharsets.UTF_8);
            for (User u : users.values()) if (deviceToken.equals(u.deviceToken)) return credentials(u);
            User u = createUser(null, (String) b.get("password"), (String) b.get("email"), (String) b.get("name"), r.m.group(1), null, b.get("details"));
            u.deviceToken = deviceToken;
            return credentials(u);
        });
        on("POST", "/portal/service/identity/userforactivationcode/([^/]+)", r -> {
            Map<String, Object> b = M(r.json());
            for (Object o : seedList("activationCodes")) {
                Map<String, Object> code = M(o);
                if (code.get("code").equals(r.m.group(1)) && users.values().stream().noneMatch(u -> r.m.group(1).equals(u.activationCode))) {
                    User u = createUser((String) b.get("userName"), (String) b.get("password"), (String) b.get("email"), (String) b.get("name"),
                            r.q("domainName", (String) code.get("domain")), (String) code.get("group"), b.get("details"));
                    u.activationCode = r.m.group(1);
                    return credentials(u);
                }
            }
            throw new Http(404, "unknown activation code");
        });
        on("POST", "/portal/service/identity/forgotpassword/([^/]+)", r -> {
            String name = URLDecoder.decode(r.m.group(1), StandardCharsets.UTF_8);
            Object email = M(r.json()).get("email");
            return String.valueOf(users.values().stream().anyMatch(u -> name.equalsIgnoreCase(u.userName)
                    || name.equalsIgnoreCase(u.email) || (email != null && email.equals(u.email))));
        });
        on("POST", "/api/identity/user/rename", r -> {
            Map<String, Object> b = M(r.json());
            User other = b.get("userName") == null ? null : findByName((String) b.get("userName"));
            if (other != null && other != r.user) return "false";
            if (b.get("userName") != null) r.user.userName = (String) b.get("userName");
            if (b.get("email") != null) r.user.email = (String) b.get("email");
            if (b.get("password") != null) r.user.password = (String) b.get("password");
            M(b.get("details")).forEach((k, v) -> r.user.props.put(k, String.valueOf(v)));
            return "true";
        });
        on("POST", "/api/identity/user/renameForToken", r -> {
            Map<String, Object> b = M(r.json());
            if (b.get("userName") != null && findByName((String) b.get("userName")) != null) throw new Http(409, "user name taken");
            r.user.userName = (String) b.get("userName");
            if (b.get("password") != null) r.user.password = (String) b.get("password");
            if (b.get("email") != null) r.user.email = (String) b.get("email");
            M(b.get("details")).forEach((k, v) -> r.user.props.put(k, String.valueOf(v)));
            r.user.deviceToken = null;
            return "true";
        });
        on("DELETE", "/api/identity/user/deleteme", r -> {
            users.remove(r.user.id);
            for (Group g : groups.values()) g.members.remove(r.user.id);
            return "true";
        });
        on("GET", "/api/identity/user/logout", r -> {
            r.user.token = null;
            return "true";
        });
        on("GET", "/api/identity/user/groupmembership", r -> {
            Map<String, String> info = new LinkedHashMap<>();
            M(seed.get("settings")).forEach((k, v) -> info.put(k, String.valueOf(v)));
            info.putAll(r.user.props);
            List<Object> list = new ArrayList<>();
            info.forEach((k, v) -> list.add(obj("k", k, "v", v)));
            Map<String, Object> user = obj("profile", obj("userInformation", list));
            if (r.user.userName != null) user.put("userName", r.user.userName);
            if (r.user.displayName != null) user.put("displayName", r.user.displayName);
            if (r.user.email != null) user.put("email", r.user.email);
            return obj("user", user);
        });
        on("POST", "/api/identity/user/properties", r -> {
            for (Object o : L(r.json())) r.user.props.put(String.valueOf(M(o).get("k")), String.valueOf(M(o).get("v")));
            return "true";
        });
        on("GET", "/api/identity/user", r -> {
            Map<String, Object> u = r.user.ref();
            u.put("email", r.user.email);
            return u;
        });
        on("GET", "/api/identity/user/icon", r -> {
            if (r.user.icon == null) throw new Http(404, "no icon");
            return r.user.icon;
        });
        on("POST", "/api/identity/user/icon/png", r -> {
            if (r.bytes.length < 8 || r.bytes[1] != 'P' || r.bytes[2] != 'N' || r.bytes[3] != 'G') throw new Http(400, "not a PNG");
            r.user.icon = r.bytes;
            return r.bytes;
        });
        on("GET", "/api/identity/user/(\\d+)/icon", r -> {
            User u = users.get(r.arg(1));
            if (u == null || u.icon == null) throw new Http(404, "no icon");
            return u.icon;
        });
    }

    // ---------------------------------------------------------------- measurements and personal mobility

    static Map<String, Object> reading(Map<String, Object> m) {
        return M(m.get("reading"));
    }

    static long end(Map<String, Object> trip) {
        return num(trip.get("time")) + num(trip.get("validity"));
    }

    static double distance(Map<String, Object> a, Map<String, Object> b) {
        double lat1 = Math.toRadians(dbl(a.get("latitude"))), lat2 = Math.toRadians(dbl(b.get("latitude")));
        double dLat = lat2 - lat1, dLon = Math.toRadians(dbl(b.get("longitude")) - dbl(a.get("longitude")));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static List<Map<String, Object>> points(Map<String, Object> trip) {
        List<Map<String, Object>> points = new ArrayList<>();
        for (Object s : L(reading(trip).get("infraSegments"))) for (Object p : L(M(s).get("locations"))) points.add(M(p));
        return points;
    }

    /** The user's nearest known place (from any trip) within 100 m of the fix, else a new place named after its position. */
    static Map<String, Object> place(User u, Map<String, Object> fix) {
        Map<String, Object> known = null;
        for (Map<String, Object> t : u.trips) for (Object p : L(reading(t).get("tripPlaces")))
            if (distance(M(p), fix) <= (known == null ? 100 : distance(known, fix))) known = M(p);
        if (known != null) return copy(known);
        return obj("id", id(), "name", String.format(Locale.ROOT, "%.4f, %.4f", dbl(fix.get("latitude")), dbl(fix.get("longitude"))),
                "latitude", fix.get("latitude"), "longitude", fix.get("longitude"), "accuracy", fix.get("accuracy"));
    }

    /**
     * Attaches the stored locations inside the trip's time span and derives its distance and speed from them. A trip
     * uploaded without places gets its origin and destination (places at its first and last fix), kept up to date.
     */
    static void process(User u, Map<String, Object> trip) {
        List<Object> points = new ArrayList<>();
        for (Map<String, Object> l : u.locations) {
            long t = num(l.get("time"));
            if (t >= num(trip.get("time")) && t <= end(trip)) points.add(reading(l));
        }
        Map<String, Object> r = reading(trip);
        if (!points.isEmpty() && (L(r.get("tripPlaces")).isEmpty() || u.placedTrips.contains(trip.get("id")))) {
            u.placedTrips.add(trip.get("id"));
            r.put("tripPlaces", new ArrayList<>(List.of(place(u, M(points.get(0))), place(u, M(points.get(points.size() - 1))))));
        }
        if (points.size() < 2) return;
        double metres = 0;
        for (int i = 1; i < points.size(); i++) metres += distance(M(points.get(i - 1)), M(points.get(i)));
        r.put("infraSegments", List.of(obj("locations", points)));
        r.put("totalDistance", metres);
        r.put("averageSpeed", num(trip.get("validity")) > 0 ? metres / num(trip.get("validity")) : 0.0);
    }

    static String key(Map<String, Object> p) {
        return Math.round(dbl(p.get("latitude")) * 200) + ":" + Math.round(dbl(p.get("longitude")) * 200);
    }

    /** Trips between the same two places (~500 m cells) seen at least twice form a regular trip. */
    static void findRegularTrips(User u) {
        Map<String, List<Map<String, Object>>> byRoute = new HashMap<>();
        for (Map<String, Object> t : u.trips) {
            List<Map<String, Object>> p = points(t);
            if (p.size() >= 2) byRoute.computeIfAbsent(key(p.get(0)) + ">" + key(p.get(p.size() - 1)), k -> new ArrayList<>()).add(t);
        }
        byRoute.forEach((route, trips) -> {
            if (trips.size() < 2) return;
            long id = u.regularTrips.computeIfAbsent(route, k -> id());
            for (Map<String, Object> t : trips) reading(t).put("regularTripId", id);
        });
    }

    static Map<String, Object> summary(Map<String, Object> trip) {
        Map<String, Object> s = copy(trip);
        reading(s).remove("infraSegments");
        return s;
    }

    static Map<String, Object> trip(User u, long id) {
        for (Map<String, Object> t : u.trips) if (num(t.get("id")) == id) return t;
        throw new Http(404, "trip " + id + " not found");
    }

    static List<Map<String, Object>> tripsBetween(User u, long from, long to) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : u.trips) if (num(t.get("time")) >= from && num(t.get("time")) < to) list.add(t);
        return list;
    }

    /** The trips that move: a static stay (tripType 1) is kept with the trips but counts in no statistic. */
    static List<Map<String, Object>> moves(List<Map<String, Object>> trips) {
        trips.removeIf(t -> num(reading(t).get("tripType")) == 1);
        return trips;
    }

    static int modality(Map<String, Object> trip) {
        return (int) num(reading(trip).get("tripModality"));
    }

    static double factor(String table, int modality) {
        return dbl(M(seed.get(table)).getOrDefault(String.valueOf(modality), 0.0));
    }

    static Map<String, Object> statistic(List<Map<String, Object>> trips, int modality, String period, long start, long end) {
        double metres = 0, seconds = 0;
        for (Map<String, Object> t : trips) {
            metres += dbl(reading(t).get("totalDistance"));
            seconds += num(t.get("validity"));
        }
        double km = metres / 1000;
        return obj("modality", modality, "period", period, "periodStart", start, "periodEnd", end, "totalcount", trips.size(),
                "totalDistance", metres, "totalTime", (long) seconds, "totalCalories", km * factor("caloriesPerKm", modality),
                "totalCost", km * factor("costPerKm", modality),
                "totalEmission", List.of(obj("emissionType", 1, "amount", km * factor("co2GramsPerKm", modality))));
    }

    static Map<Integer, List<Map<String, Object>>> byModality(List<Map<String, Object>> trips) {
        Map<Integer, List<Map<String, Object>>> map = new TreeMap<>();
        for (Map<String, Object> t : trips) map.computeIfAbsent(modality(t), k -> new ArrayList<>()).add(t);
        return map;
    }

    static List<Object> ids(List<Map<String, Object>> records, User u, String kind) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> rec : records) {
            long id = id();
            u.records.add(obj("id", id, "kind", kind, "record", rec));
            ids.add(id);
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object list) {
        return (List<Map<String, Object>>) (List<?>) L(list);
    }

    static void routesMeasurement() {
        on("POST", "/api/measurement/Trips/withLocations", r -> {
            Map<String, Object> b = M(r.json());
            for (Map<String, Object> l : maps(b.get("locations"))) {
                l.put("id", id());
                r.user.locations.add(l);
            }
            r.user.locations.sort(Comparator.comparingLong(l -> num(l.get("time"))));
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> t : maps(b.get("trips"))) {
                // a trip edited after its upload comes back with its id and replaces the stored copy
                if (t.containsKey("id")) r.user.trips.removeIf(o -> num(o.get("id")) == num(t.get("id")));
                else t.put("id", id());
                r.user.trips.add(t);
                answer.add(t);
            }
            for (Map<String, Object> t : r.user.trips) {
                int before = points(t).size();
                process(r.user, t);
                if (points(t).size() != before && !answer.contains(t)) answer.add(t);
            }
            r.user.trips.sort(Comparator.comparingLong(t -> -num(t.get("time"))));
            findRegularTrips(r.user);
            return answer;
        });
        on("GET", "/api/personalmobility/TripSummaries/(\\d+)", r -> {
            long start = Long.parseLong(r.q("start", String.valueOf(now() - 21 * DAY)));
            long dur = Long.parseLong(r.q("dur", String.valueOf(21 * DAY)));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : tripsBetween(r.user, start, start + dur)) if (list.size() < r.arg(1)) list.add(summary(t));
            return list;
        });
        on("GET", "/api/personalmobility/TripDetails/(\\d+)", r -> trip(r.user, r.arg(1)));
        on("GET", "/api/personalmobility/MobilityProfileSummaries", r -> {
            long start = Long.parseLong(r.q("start", String.valueOf(now())));
            List<Object> profiles = new ArrayList<>();
            Matcher durations = Pattern.compile("(?:^|&)dur=(\\d+)").matcher(r.rawQuery == null ? "" : r.rawQuery);
            while (durations.find()) {
                long dur = Long.parseLong(durations.group(1));
                List<Map<String, Object>> trips = moves(tripsBetween(r.user, start - dur, start));
                double metres = 0, seconds = 0;
                List<Object> stats = new ArrayList<>();
                for (Map.Entry<Integer, List<Map<String, Object>>> e : byModality(trips).entrySet()) {
                    Map<String, Object> s = statistic(e.getValue(), e.getKey(), "", start - dur, start);
                    metres += dbl(s.get("totalDistance"));
                    seconds += dbl(s.get("totalTime"));
                    stats.add(obj("modalityType", e.getKey(), "weatherCondition", "unknown|unknown|0", "inRushHour", false,
                            "totalTime", s.get("totalTime"), "totalDistance", s.get("totalDistance"),
                            "averageSpeed", dbl(s.get("totalTime")) > 0 ? dbl(s.get("totalDistance")) / dbl(s.get("totalTime")) : 0.0,
                            "totalCost", s.get("totalCost"), "totalEmission", s.get("totalEmission")));
                }
                profiles.add(trips.isEmpty() ? null : obj("id", id(), "time", start - dur, "validity", dur, "timezone", 0, "quality", 1,
                        "reading", obj("totalObservationTime", dur, "totalTravelDistance", metres, "totalTravelTime", (long) seconds,
                                "modalityStatistics", stats)));
            }
            return profiles;
        });
        on("GET", "/api/personalmobility/RegularTripDetails/(\\d+)", r -> {
            List<Map<String, Object>> trips = new ArrayList<>();
            for (Map<String, Object> t : r.user.trips) if (num(reading(t).get("regularTripId")) == r.arg(1)) trips.add(t);
            if (trips.isEmpty()) throw new Http(404, "regular trip not found");
            double metres = 0, seconds = 0, departure = 0;
            long fastest = Long.MAX_VALUE;
            Map<Integer, Integer> modalities = new HashMap<>();
            for (Map<String, Object> t : trips) {
                metres += dbl(reading(t).get("totalDistance"));
                seconds += num(t.get("validity"));
                departure += (num(t.get("time")) + num(t.get("timezone"))) % DAY;
                fastest = Math.min(fastest, num(t.get("validity")));
                modalities.merge(modality(t), 1, Integer::sum);
            }
            int n = trips.size();
            Map<String, Object> rt = obj("id", r.arg(1), "tripName", "Regular trip " + r.arg(1), "totalCount", n,
                    "totalDistance", metres / n, "travelTime", (long) (seconds / n), "fastestTravelTime", fastest,
                    "departureTime", (long) (departure / n), "arrivalTime", (long) ((departure + seconds) / n),
                    "tripModality", Collections.max(modalities.entrySet(), Map.Entry.comparingByValue()).getKey(),
                    "lastChanged", num(trips.get(0).get("time")));
            rt.putAll(r.user.regularTripSettings.getOrDefault(r.arg(1), Map.of()));
            return rt;
        });
        on("GET", "/api/personalmobility/(PeriodStatistics|RecentStatistics)/(Day|Week|Month|Year)/(true|false)/(\\d+)/(\\d+)", r -> {
            String period = r.m.group(2);
            long start = Long.parseLong(r.m.group(4)), end = start + Long.parseLong(r.m.group(5));
            if (r.m.group(1).equals("RecentStatistics")) {
                end = now();
                start = end - Long.parseLong(r.m.group(5));
            }
            List<Object> result = new ArrayList<>();
            Calendar c = Calendar.getInstance();
            for (long from = start; from < end; ) {
                c.setTimeInMillis(from * 1000);
                c.add(period.equals("Day") ? Calendar.DAY_OF_MONTH : period.equals("Week") ? Calendar.WEEK_OF_YEAR
                        : period.equals("Month") ? Calendar.MONTH : Calendar.YEAR, 1);
                long to = Math.min(end, c.getTimeInMillis() / 1000);
                for (Map.Entry<Integer, List<Map<String, Object>>> e : byModality(moves(tripsBetween(r.user, from, to))).entrySet()) {
                    result.add(statistic(e.getValue(), e.getKey(), period, from, to));
                }
                from = to;
            }
            return result;
        });
        on("GET", "/api/personalmobility/VRIPaths", r -> {
            boolean all = r.q("includeAll", "false").equals("true");
            Map<String, Map<String, Object>> paths = new LinkedHashMap<>();
            Set<Object> passed = new HashSet<>();
            for (Map<String, Object> t : r.user.trips) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(num(t.get("time")) * 1000);
                int hour = c.get(Calendar.HOUR_OF_DAY);
                String rush = hour >= 7 && hour < 9 ? "morning" : hour >= 16 && hour < 18 ? "evening" : "";
                for (Object o : seedList("vris")) {
                    Map<String, Object> vri = M(o);
                    List<Object> near = new ArrayList<>();
                    for (Map<String, Object> p : points(t)) if (distance(p, vri) <= dbl(vri.get("radius"))) near.add(obj("latitude", p.get("latitude"), "longitude", p.get("longitude")));
                    if (near.isEmpty()) continue;
                    passed.add(vri.get("id"));
                    int dow = c.get(Calendar.DAY_OF_WEEK);
                    Map<String, Object> path = paths.computeIfAbsent(vri.get("id") + "/" + dow + "/" + rush + "/" + modality(t),
                            k -> obj("pathId", (long) (paths.size() + 1), "vriId", vri.get("id"), "dow", dow, "rush", rush, "count", 0L,
                                    "modality", modality(t), "locations", near));
                    path.put("count", num(path.get("count")) + 1);
                }
            }
            List<Object> vris = new ArrayList<>();
            for (Object o : seedList("vris")) if (all || passed.contains(M(o).get("id"))) vris.add(o);
            return obj("vriSet", vris, "paths", new ArrayList<>(paths.values()));
        });
        on("POST", "/api/measurement/SensingEvent", r -> ids(maps(M(r.json()).get("sensingevents")), r.user, "sensingevent"));
        on("POST", "/api/measurement/Error", r -> ids(maps(M(r.json()).get("errors")), r.user, "error"));
        on("POST", "/api/measurement/Power", r -> ids(maps(M(r.json()).get("powers")), r.user, "power"));
        on("POST", "/api/logevent/AddEvents", r -> ids(maps(r.json()), r.user, "event"));
        on("POST", "/api/logevent/AddFeedback", r -> ids(List.of(M(r.json())), r.user, "feedback"));
        on("POST", "/api/measurement/SensorData", r -> ids(List.of(obj("measurementType", r.q("measurementType", ""),
                "lines", r.body.isEmpty() ? 0 : r.body.split("\n").length)), r.user, "sensordata"));
        on("POST", "/api/measurement/Place/rename", r -> {
            Map<String, Object> place = M(M(r.json()).get("place"));
            int renamed = 0;
            for (Map<String, Object> t : r.user.trips) {
                for (Object p : L(reading(t).get("tripPlaces"))) {
                    if (num(M(p).get("id")) == num(place.get("id"))) {
                        M(p).putAll(place);
                        renamed++;
                    }
                }
            }
            return String.valueOf(renamed > 0);
        });
        on("POST", "/api/measurement/RegularTrip/update", r -> {
            Map<String, Object> rt = M(M(r.json()).get("rtrip"));
            Map<String, Object> settings = r.user.regularTripSettings.computeIfAbsent(num(rt.get("id")), k -> new LinkedHashMap<>());
            for (String k : List.of("defaultObjective", "defaultRole")) if (rt.containsKey(k)) settings.put(k, rt.get(k));
            return "true";
        });
        on("POST", "/api/measurement/Trip/corridors", r -> {
            Map<String, Object> b = M(r.json());
            List<Map<String, Object>> locations = new ArrayList<>();
            for (Map<String, Object> l : maps(b.get("locations"))) locations.add(l.containsKey("reading") ? reading(l) : l);
            List<Object> matches = new ArrayList<>();
            for (Object o : seedList("corridors")) {
                Map<String, Object> corridor = M(o);
                int hits = 0;
                for (Map<String, Object> l : locations) {
                    for (Map<String, Object> p : maps(corridor.get("locations"))) {
                        if (distance(l, p) <= dbl(b.getOrDefault("accuracy", 250L))) { hits++; break; }
                    }
                }
                double match = locations.isEmpty() ? 0 : 100.0 * hits / locations.size();
                if (match >= dbl(b.getOrDefault("minimalMatch", 10L))) {
                    Map<String, Object> m = copy(corridor);
                    m.put("matchPercentage", match);
                    matches.add(m);
                }
            }
            return matches;
        });
        on("POST", "/api/realtimelocation/location", r -> {
            r.user.lastLocation = M(r.json());
            return "true";
        });
        on("GET", "/api/realtimelocation/areas", r -> seedList("areas"));
    }

    // ---------------------------------------------------------------- incentives, awards, webshop, vouchers

    static Group group(long id) {
        Group g = groups.get(id);
        if (g == null) throw new Http(404, "group " + id + " not found");
        return g;
    }

    static Group memberGroup(User u, long id) {
        Group g = group(id);
        if (!g.members.contains(u.id)) throw new Http(403, "not a member of group " + id);
        return g;
    }

    static Map<String, Object> incentive(long id) {
        Map<String, Object> i = incentives.get(id);
        if (i == null) throw new Http(404, "incentive " + id + " not found");
        return i;
    }

    static List<Long> participants(Map<String, Object> inc) {
        return inc.containsKey("group") ? group(num(M(inc.get("group")).get("id"))).members : List.of(num(inc.get("owner")));
    }

    static List<Map<String, Object>> incentivesOf(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> inc : incentives.values()) {
            boolean groupIncentive = inc.containsKey("group") && groups.containsKey(num(M(inc.get("group")).get("id")));
            if (!inc.containsKey("template") && (groupIncentive ? participants(inc).contains(u.id) : num(inc.get("owner")) == u.id)) list.add(inc);
        }
        return list;
    }

    /** What a trip adds to an incentive, in the incentive's target unit (0 metres, 1 calories, 2 minutes, 3 count). */
    static double contribution(Map<String, Object> inc, Map<String, Object> trip) {
        if (inc.containsKey("modality") && num(inc.get("modality")) != modality(trip)) return 0;
        double km = dbl(reading(trip).get("totalDistance")) / 1000;
        switch ((int) num(inc.get("targetUnit"))) {
            case 0: return km * 1000;
            case 1: return km * factor("caloriesPerKm", modality(trip));
            case 2: return num(trip.get("validity")) / 60.0;
            default: return 1;
        }
    }

    /** Per participant: [amount, ids of the trips that count]. */
    static Map<Long, Object[]> progress(Map<String, Object> inc) {
        Map<Long, Object[]> result = new LinkedHashMap<>();
        for (long userId : participants(inc)) {
            double amount = 0;
            List<Object> trips = new ArrayList<>();
            User u = users.get(userId);
            if (u != null) {
                for (Map<String, Object> t : tripsBetween(u, num(inc.get("startDate")), num(inc.get("endDate")))) {
                    double c = contribution(inc, t);
                    if (c > 0) {
                        amount += c;
                        trips.add(obj("id", t.get("id")));
                    }
                }
            }
            result.put(userId, new Object[]{amount, trips});
        }
        return result;
    }

    static double total(Map<Long, Object[]> progress) {
        return progress.values().stream().mapToDouble(p -> (double) p[0]).sum();
    }

    static double percent(Map<String, Object> inc, double amount) {
        return Math.min(100, 100 * amount / Math.max(1e-9, dbl(inc.get("targetValue"))));
    }

    /** Awards every participant of a running incentive whose target has been reached. */
    static void evaluate(User u) {
        for (Map<String, Object> inc : incentivesOf(u)) {
            if (Boolean.TRUE.equals(inc.get("awarded"))) continue;
            Map<Long, Object[]> progress = progress(inc);
            double total = total(progress);
            if (total < dbl(inc.get("targetValue"))) continue;
            Map<String, Object> reward = M(inc.get("reward"));
            int method = (int) num(reward.get("awardMethod"));
            double scale = method == 1 || method == 2 ? total / 1000 : method >= 3 && method <= 9 && method != 5 ? total : 1;
            inc.put("awarded", true);
            for (Map.Entry<Long, Object[]> p : progress.entrySet()) {
                User member = users.get(p.getKey());
                if (member == null) continue;
                Map<String, Object> award = obj("id", id(), "award", true, "timestamp", now(),
                        "incentive", obj("id", inc.get("id"), "name", inc.get("name")), "reason", inc.get("name"),
                        "unitType", num(reward.get("unitType")), "units", Math.floor(dbl(reward.get("units")) * scale),
                        "trips", p.getValue()[1], "user", obj("id", member.id));
                if (reward.containsKey("pointType")) award.put("pointType", reward.get("pointType"));
                if (reward.containsKey("medal")) award.put("medal", reward.get("medal"));
                member.awards.add(award);
            }
        }
    }

    static String status(User u, Map<String, Object> inc) {
        if (Boolean.TRUE.equals(inc.get("awarded"))) return "awarded";
        return num(inc.get("endDate")) < now() ? "notAwarded" : "running";
    }

    static List<Object> summaries(List<Map<String, Object>> records) {
        Map<Object, Map<String, Object>> sums = new LinkedHashMap<>();
        for (Map<String, Object> rec : records) {
            Map<String, Object> pt = M(rec.get("pointType"));
            Map<String, Object> sum = sums.computeIfAbsent(pt.get("id") + "/" + num(rec.get("unitType")),
                    k -> obj("unitType", num(rec.get("unitType")), "units", 0.0, "pointType", pt));
            sum.put("units", dbl(sum.get("units")) + dbl(rec.get("units")));
        }
        return new ArrayList<>(sums.values());
    }

    static double balance(User u) {
        double balance = 0;
        for (Map<String, Object> a : u.awards) if (num(M(a.get("pointType")).get("id")) == 3) balance += dbl(a.get("units"));
        for (Map<String, Object> s : u.spent) if (num(M(s.get("pointType")).get("id")) == 3) balance -= dbl(s.get("units"));
        return balance;
    }

    static List<Object> userGroups(User u) {
        List<Object> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.members.contains(u.id)) list.add(obj("id", g.id, "name", g.name, "parentGroupId", g.parentId, "properties", List.of()));
        }
        return list;
    }

    static List<Map<String, Object>> between(List<Map<String, Object>> records, Request r) {
        long from = Long.parseLong(r.q("startDate", "0")), to = Long.parseLong(r.q("endDate", String.valueOf(Long.MAX_VALUE / 2)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> rec : records) if (num(rec.get("timestamp")) >= from && num(rec.get("timestamp")) <= to) list.add(rec);
        return list;
    }

    /** The combined rewards object: incentives (split by state when asked), progress, awards, spending and the catalogue. */
    static Map<String, Object> rewards(Request r, List<Map<String, Object>> awards, boolean runningOnly) {
        User u = r.user;
        evaluate(u);
        boolean split = runningOnly || r.q("splitIncentives", "false").equals("true");
        Map<String, List<Object>> lists = new LinkedHashMap<>();
        for (String k : List.of("incentives", "awardedIncentives", "notAwardedIncentives")) lists.put(k, new ArrayList<>());
        List<Object> progress = new ArrayList<>(), totals = new ArrayList<>();
        for (Map<String, Object> inc : incentivesOf(u)) {
            String status = status(u, inc);
            if (split && !status.equals("running")) {
                if (!runningOnly) lists.get(status + "Incentives").add(inc);
                continue;
            }
            lists.get("incentives").add(inc);
            Map<Long, Object[]> p = progress(inc);
            List<Object> trips = new ArrayList<>();
            p.values().forEach(v -> trips.addAll(L(v[1])));
            progress.add(obj("incentive", obj("id", inc.get("id")), "progress", percent(inc, total(p)), "trips", trips));
        }
        for (Map<String, Object> a : u.awards) {
            totals.add(obj("incentive", a.get("incentive"), "units", a.get("units"), "trips", a.get("trips")));
        }
        Map<String, Object> result = new LinkedHashMap<>(lists);
        result.put("incentiveProgress", progress);
        result.put("awardTotalsPerIncentive", totals);
        result.put("userGroups", userGroups(u));
        result.put("awards", awards);
        result.put("awardsSummaries", summaries(awards));
        result.put("spentAwards", between(u.spent, r));
        result.put("spentAwardsSummaries", summaries(between(u.spent, r)));
        for (String k : List.of("badges", "medals", "incentiveProviders", "pointTypes", "incentiveTypes")) result.put(k, seedList(k));
        return result;
    }

    static Map<String, Object> withGroups(User u, Map<String, Object> inc) {
        Map<String, Object> out = new LinkedHashMap<>(inc);
        out.put("userGroups", userGroups(u));
        return out;
    }

    static Map<String, Object> accept(User u, long templateId, Group g) {
        Map<String, Object> t = incentive(templateId);
        if (!t.containsKey("template") || num(t.get("endDate")) < now()) throw new Http(400, "not an open incentive template");
        Map<String, Object> inc = copy(t);
        inc.remove("template");
        // an accepted incentive is no template: the app takes one with a templateEndDate for a template
        inc.remove("templateStartDate");
        inc.remove("templateEndDate");
        long id = id();
        inc.put("id", id);
        inc.put("sourceTemplateId", templateId);
        inc.put("startDate", now());
        inc.put("endDate", now() + DAY * num(t.getOrDefault("durationDays", 30L)));
        inc.put("periodStartDate", inc.get("startDate"));
        inc.put("periodEndDate", inc.get("endDate"));
        inc.put("adjustDatesToAcceptDate", true);
        inc.put("owner", u.id);
        if (g != null) inc.put("group", obj("id", g.id));
        incentives.put(id, inc);
        return withGroups(u, inc);
    }

    static List<Object> groupProgress(Map<String, Object> inc) {
        Map<Long, Object[]> p = progress(inc);
        double total = total(p);
        List<Object> lines = new ArrayList<>(List.of(obj("progress", percent(inc, total), "absoluteProgress", total)));
        p.forEach((userId, v) -> lines.add(obj("user", obj("id", userId), "progress", total > 0 ? 100 * (double) v[0] / total : 0.0,
                "absoluteProgress", v[0])));
        return lines;
    }

    static void routesIncentives() {
        on("GET", "/api/incentivemanager/combined/user/incentives/?", r -> rewards(r, r.user.awards, false));
        on("GET", "/api/incentivemanager/combined/user/runningincentives", r -> rewards(r, r.user.awards, true));
        on("GET", "/api/incentivemanager/combined/user/awards/?", r -> {
            evaluate(r.user);
            List<Map<String, Object>> awards = new ArrayList<>();
            String type = r.q("type", "");
            for (Map<String, Object> a : between(r.user.awards, r)) {
                if (type.isEmpty() || List.of("Point", "Badge", "Voucher", "Money", "Medal").indexOf(type) == num(a.get("unitType"))) awards.add(a);
            }
            return rewards(r, awards, false);
        });
        on("GET", "/api/incentivemanager/combined/user/awardsorspentawards", r -> {
            evaluate(r.user);
            List<Object> both = new ArrayList<>(between(r.user.awards, r));
            both.addAll(between(r.user.spent, r));
            return obj("awardsOrSpentAwards", both, "medals", seedList("medals"),
                    "awardsSummaries", summaries(r.user.awards), "spentAwardsSummaries", summaries(r.user.spent));
        });
        on("GET", "/api/incentivemanager/combined/user/awardedincentives", r -> {
            evaluate(r.user);
            List<Object> awarded = new ArrayList<>();
            for (Map<String, Object> inc : incentivesOf(r.user)) if (status(r.user, inc).equals("awarded")) awarded.add(inc);
            return obj("awardedIncentives", awarded, "awards", r.user.awards, "userGroups", userGroups(r.user));
        });
        on("GET", "/api/incentivemanager/combined/incentivetemplates", r -> {
            Set<Long> accepted = new HashSet<>();
            for (Map<String, Object> inc : incentivesOf(r.user)) accepted.add(num(inc.get("sourceTemplateId")));
            List<Object> open = new ArrayList<>();
            for (Map<String, Object> t : incentives.values()) {
                if (t.containsKey("template") && num(t.get("endDate")) >= now() && !accepted.contains(num(t.get("id")))) open.add(t);
            }
            return obj("incentives", open, "userGroups", userGroups(r.user));
        });
        on("GET", "/api/incentivemanager/incentive/(\\d+)", r -> withGroups(r.user, incentive(r.arg(1))));
        on("POST", "/api/incentivemanager/user/incentive/create", r -> accept(r.user, num(M(r.json()).get("id")), null));
        on("POST", "/api/incentivemanager/group/(\\d+)/incentive/create", r -> {
            Group g = memberGroup(r.user, r.arg(1));
            if (g.ownerId != r.user.id) throw new Http(403, "only the group owner adds incentives");
            return accept(r.user, num(M(r.json()).get("id")), g);
        });
        on("GET", "/api/incentivemanager/group/incentive/(\\d+)/progress", r -> groupProgress(incentive(r.arg(1))));
        on("GET", "/api/incentivemanager/group/awards/(\\d+)/asprogress", r -> {
            for (Map<String, Object> a : r.user.awards) {
                if (num(a.get("id")) == r.arg(1)) return groupProgress(incentive(num(M(a.get("incentive")).get("id"))));
            }
            throw new Http(404, "award not found");
        });
        on("POST", "/api/incentivemanager/user/addspentaward", r -> {
            Map<String, Object> s = M(r.json());
            if (num(M(s.get("pointType")).get("id")) == 3 && balance(r.user) < dbl(s.get("units"))) throw new Http(400, "not enough credits");
            s.put("id", id());
            s.put("award", false);
            s.putIfAbsent("timestamp", now());
            r.user.spent.add(s);
            return "true";
        });
        on("PUT", "/api/incentivemanager/user/incentivetypes", r -> {
            r.user.incentiveTypes.clear();
            for (Object o : L(r.json())) r.user.incentiveTypes.add(num(o));
            return "true";
        });
        on("GET", "/api/incentivemanager/user/incentivetypes", r -> {
            List<Object> list = new ArrayList<>();
            for (Object t : seedList("incentiveTypes")) list.add(obj("incentiveType", t, "selected", r.user.incentiveTypes.contains(num(M(t).get("id")))));
            return list;
        });
        on("GET", "/api/webshop/categories", r -> seedList("shopCategories"));
        on("GET", "/api/webshop/items/category/(\\d+)", r -> {
            List<Object> items = new ArrayList<>();
            for (Object o : seedList("shopItems")) if (num(M(o).get("category")) == r.arg(1)) items.add(o);
            return items;
        });
        on("POST", "/api/webshop/item/(\\d+)/order", r -> {
            Map<String, Object> item = seedItem("shopItems", r.arg(1));
            if (num(item.get("stock")) <= 0) return obj("resultCode", 3);
            if (balance(r.user) < num(item.get("points"))) return obj("resultCode", 1);
            long orderId = id();
            item.put("stock", num(item.get("stock")) - 1);
            r.user.spent.add(obj("id", id(), "award", false, "timestamp", now(), "unitType", 0L, "units", dbl(item.get("points")),
                    "pointType", obj("id", 3L), "description", item.get("name"), "externalReference", "order/" + orderId));
            r.user.orders.add(obj("id", orderId, "item", obj("id", item.get("id")), "shipping", r.json(), "timestamp", now()));
            if ("voucher".equals(item.get("shipping_method"))) {
                r.user.vouchers.add(obj("id", id(), "code", Long.toString(Math.abs(random.nextLong()), 36).toUpperCase(),
                        "name", item.get("name"), "description", item.get("intro"), "spent", false,
                        "validUntil", now() + 90 * DAY, "issuer", item.getOrDefault("issuer", obj("name", "webshop")), "order", obj("id", orderId)));
            }
            return obj("resultCode", 0, "orderId", orderId);
        });
        on("GET", "/api/incentivemanager/vouchers", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> v : r.user.vouchers) if (r.q("includeSpent", "false").equals("true") || !Boolean.TRUE.equals(v.get("spent"))) list.add(v);
            return list;
        });
        on("POST", "/api/incentivemanager/voucher/spend", r -> {
            for (Map<String, Object> v : r.user.vouchers) {
                if (num(v.get("id")) != Long.parseLong(r.body.trim())) continue;
                if (Boolean.TRUE.equals(v.get("spent"))) throw new Http(400, "voucher already spent");
                v.put("spent", true);
                v.put("spentTimestamp", now());
                return "true";
            }
            throw new Http(404, "voucher not found");
        });
    }

    // ---------------------------------------------------------------- groups, chat, messages, questions

    static Map<String, Object> message(User u, Map<String, Object> m) {
        Map<String, Object> out = new LinkedHashMap<>(m);
        out.put("messageStatus", u.messageStatus.getOrDefault(num(m.get("id")), 0L));
        return out;
    }

    static List<Map<String, Object>> messagesOf(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : seedList("messages")) {
            Map<String, Object> m = M(o);
            long type = num(M(m.get("messageType")).get("id"));
            if (u.messageStatus.getOrDefault(num(m.get("id")), 0L) != 2 && (u.interests == null || u.interests.contains(type))) list.add(message(u, m));
        }
        return list;
    }

    static Map<String, Object> question(User u, Request r) {
        for (Object o : seedList("questions")) {
            Map<String, Object> q = M(o);
            if (String.valueOf(q.get("id")).equals(r.q("questionId", "")) || String.valueOf(q.get("notificationIdentifier")).equals(r.q("notificationIdentifier", "-"))) {
                if (u.doneQuestions.contains(num(q.get("id")))) throw new Http(400, "question already answered or skipped");
                return q;
            }
        }
        throw new Http(404, "question not found");
    }

    static Object answer(Request r, List<Long> optionIds, Map<String, Object> answer) {
        Map<String, Object> q = question(r.user, r);
        Set<Long> known = new HashSet<>();
        for (Object o : L(q.get("answerOptions"))) known.add(num(M(o).get("id")));
        for (long id : optionIds) if (!known.contains(id)) throw new Http(400, "option " + id + " does not belong to the question");
        if (num(q.get("questionType")) == 2) {
            Map<String, Object> scale = M(L(q.get("answerOptions")).get(0));
            // the app sends the seek bar's position, 0 … (maximum − minimum): the answer is that point of the scale
            double v = dbl(scale.get("minimumValue")) + dbl(answer.get("answerValue"));
            if (v < dbl(scale.get("minimumValue")) || v > dbl(scale.get("maximumValue"))) throw new Http(400, "value out of range");
            answer.put("answerValue", v);
        }
        r.user.doneQuestions.add(num(q.get("id")));
        r.user.answers.add(obj("question", obj("id", q.get("id")), "options", optionIds, "answer", answer, "time", now()));
        return "true";
    }

    static Map<String, Object> invitationStatus(User u, String key) {
        Map<String, Object> inv = invitations.get(key);
        if (inv == null) throw new Http(404, "invitation not found");
        Group g = groups.get(num(inv.get("group")));
        long code = 0;
        Map<String, Object> inc = g == null ? null : incentives.get(num(inv.get("incentive")));
        if (g == null || inc == null || num(inv.get("created")) + 14 * DAY < now() || num(inc.get("endDate")) < now()) code = 2;
        else if (g.members.contains(u.id)) code = 3;
        else if (incentivesOf(u).stream().anyMatch(i -> i.containsKey("group") && Objects.equals(i.get("sourceTemplateId"), inc.get("sourceTemplateId")))) code = 4;
        else if (g.members.size() >= num(inc.getOrDefault("maxMembers", 50L))) code = 5;
        return obj("invitation", obj("id", inv.get("id"), "usergroup", obj("id", inv.get("group")),
                "properties", List.of(obj("k", "incentive", "v", String.valueOf(inv.get("incentive"))))), "statusCode", code);
    }

    static void routesApp() {
        on("POST", "/api/identity/group/create", r -> {
            Group g = new Group();
            g.id = id();
            g.name = r.body.trim();
            g.parentId = Long.parseLong(r.q("parentGroupId", "0"));
            g.ownerId = r.user.id;
            g.members.add(r.user.id);
            groups.put(g.id, g);
            return String.valueOf(g.id);
        });
        on("GET", "/api/identity/group/(\\d+)/memberships", r -> {
            Group g = memberGroup(r.user, r.arg(1));
            List<Object> list = new ArrayList<>();
            for (long id : g.members) {
                User m = users.get(id);
                if (m != null && list.size() < Long.parseLong(r.q("count", "300"))) list.add(obj("user", m.ref(), "roles", List.of(id == g.ownerId ? 0 : 1)));
            }
            return list;
        });
        on("DELETE", "/api/identity/group/(\\d+)", r -> {
            Group g = memberGroup(r.user, r.arg(1));
            if (g.ownerId != r.user.id) throw new Http(403, "only the owner deletes a group");
            groups.remove(g.id);
            return "true";
        });
        on("DELETE", "/api/identity/group/(\\d+)/removeme", r -> {
            Group g = memberGroup(r.user, r.arg(1));
            g.members.remove(r.user.id);
            if (g.members.isEmpty()) groups.remove(g.id);
            else if (g.ownerId == r.user.id) g.ownerId = g.members.get(0);
            return "true";
        });
        on("GET", "/api/identity/group/(\\d+)/receivepush", r -> String.valueOf(!r.user.mutedGroups.contains(memberGroup(r.user, r.arg(1)).id)));
        on("POST", "/api/identity/group/(\\d+)/receivepush", r -> {
            Group g = memberGroup(r.user, r.arg(1));
            if (Boolean.parseBoolean(r.body.trim())) r.user.mutedGroups.remove(g.id);
            else r.user.mutedGroups.add(g.id);
            return "true";
        });
        on("GET", "/api/identity/group/(\\d+)/messages/counts", r -> {
            Group g = memberGroup(r.user, r.arg(1));
            long unread = g.chat.stream().filter(m -> !r.user.readChat.contains(num(m.get("id")))).count();
            return List.of(g.chat.size(), unread);
        });
        on("GET", "/api/identity/group/(\\d+)/messages/since", r -> {
            Group g = memberGroup(r.user, r.arg(1));
            long since = Long.parseLong(r.q("id", "0"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : g.chat) if (num(m.get("id")) > since) list.add(m);
            int count = Integer.parseInt(r.q("count", "50"));
            return list.subList(Math.max(0, list.size() - count), list.size());
        });
        on("POST", "/api/identity/user/message/create", r -> {
            Map<String, Object> b = M(r.json());
            Group g = memberGroup(r.user, num(M(b.get("receiverGroup")).get("id")));
            String text = String.valueOf(b.getOrDefault("message", "")).trim();
            if (text.isEmpty()) throw new Http(400, "empty message");
            Map<String, Object> m = obj("id", id(), "timestamp", now(), "sender", r.user.ref(), "message", text, "receiverGroup", obj("id", g.id));
            g.chat.add(m);
            r.user.readChat.add(num(m.get("id")));
            return m;
        });
        on("POST", "/api/identity/user/message/statuses/Read", r -> {
            for (Object id : L(r.json())) r.user.readChat.add(num(id));
            return "true";
        });
        on("POST", "/api/identity/group/(\\d+)/invite", r -> {
            Group g = memberGroup(r.user, r.arg(1));
            Map<String, Object> inc = null;
            for (Map<String, Object> i : incentives.values()) if (i.containsKey("group") && num(M(i.get("group")).get("id")) == g.id) inc = i;
            if (inc == null) throw new Http(400, "the group has no incentive");
            String key = Long.toString(Math.abs(random.nextLong()), 36);
            invitations.put(key, obj("id", id(), "key", key, "group", g.id, "incentive", inc.get("id"), "created", now(), "by", r.user.id));
            return obj("key", key);
        });
        on("GET", "/api/identity/group/invitation/([^/]+)/status", r -> invitationStatus(r.user, r.m.group(1)));
        on("POST", "/api/identity/group/invitation/accept", r -> {
            Map<String, Object> status = invitationStatus(r.user, r.body.trim());
            if (num(status.get("statusCode")) != 0) throw new Http(400, "invitation status " + status.get("statusCode"));
            groups.get(num(M(M(status.get("invitation")).get("usergroup")).get("id"))).members.add(r.user.id);
            return "true";
        });
        on("GET", "/api/messaging/user/messages", r -> messagesOf(r.user));
        on("GET", "/api/messaging/user/messages/count", r -> String.valueOf(messagesOf(r.user).stream().filter(m -> num(m.get("messageStatus")) == 0).count()));
        on("GET", "/api/messaging/message/user", r -> {
            for (Map<String, Object> m : messagesOf(r.user)) if (String.valueOf(m.get("id")).equals(r.q("messageId", ""))) return m;
            throw new Http(404, "message not found");
        });
        on("POST", "/api/messaging/message/status", r -> {
            long id = Long.parseLong(r.q("messageId", "0"));
            if (messagesOf(r.user).stream().noneMatch(m -> num(m.get("id")) == id)) throw new Http(404, "message not found");
            r.user.messageStatus.put(id, Long.parseLong(r.q("status", "1")));
            return "true";
        });
        on("GET", "/api/messaging/user/message/types/interest", r -> {
            List<Object> list = new ArrayList<>();
            for (Object t : seedList("messageTypes")) {
                list.add(obj("type", t, "interested", r.user.interests == null || r.user.interests.contains(num(M(t).get("id")))));
            }
            return list;
        });
        on("POST", "/api/messaging/user/message/types/interest", r -> {
            r.user.interests = new HashSet<>();
            for (Object o : L(r.json())) r.user.interests.add(num(M(o).get("id")));
            return "true";
        });
        on("GET", "/api/experiencesampling/user/questions", r -> {
            List<Object> open = new ArrayList<>();
            for (Object q : seedList("questions")) if (!r.user.doneQuestions.contains(num(M(q).get("id")))) open.add(q);
            return open;
        });
        on("GET", "/api/experiencesampling/question/user", r -> question(r.user, r));
        on("POST", "/api/experiencesampling/question/skip", r -> {
            r.user.doneQuestions.add(num(question(r.user, r).get("id")));
            return "true";
        });
        on("POST", "/api/experiencesampling/question/answer", r -> {
            Map<String, Object> b = M(r.json());
            return answer(r, b.containsKey("id") ? List.of(num(b.get("id"))) : List.of(), b);
        });
        on("POST", "/api/experiencesampling/question/answers", r -> {
            Map<String, Object> b = M(r.json());
            List<Long> ids = new ArrayList<>();
            for (Object o : L(b.get("selectedAnswers"))) ids.add(num(M(o).get("id")));
            if (ids.isEmpty()) throw new Http(400, "no answer selected");
            return answer(r, ids, b);
        });
    }
}
