/*
 * Stand-in for the Obvitor token / identity server (the token SDK's BuildConfig.CREDENTIALS_URL and the
 * traffic-light SDK's token URL). Plain JDK 17, run as: java stubs/token/TokenServer.java <port> [mqtt endpoint]
 *
 * POST /token/v1/ (form fields app_key, app_name, app_version, country_code, public_key, [region], timestamp,
 * vehicle_type, signature): verifies the SHA1withECDSA signature with the posted X.509 EC public key over
 * "app_key"+v+"app_name"+v+...+"vehicle_type"+v and answers {"mqtt": token, "flowsense": token}, or 403 text/plain.
 * The MQTT token is header.claims.signature (base64url, HMAC-SHA256 with a per-run secret); its claims name the
 * streams, the topic prefix (country code, then region), the client id (the key's identity), the broker endpoint
 * (default 127.0.0.1:1883, plain MQTT as "test": true) and the expiry in epoch seconds.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TokenServer {
    static final String[] SUBSCRIBE = {"map", "spat", "ivi", "denm", "ssm", "prio-alerts", "suppressions",
            "spdp-stat-v1", "spdp-stat-v2", "spdp-dyn-v1", "spdp-dyn-v2"};
    static final String[] PUBLISH = {"cam", "srm"};
    static final String[] SIGNED = {"app_key", "app_name", "app_version", "country_code", "public_key", "region",
            "timestamp", "vehicle_type"};
    static final long LIFETIME_S = 24 * 3600;
    static final byte[] secret = new byte[32];
    static String endpoint;

    public static void main(String[] args) throws Exception {
        new SecureRandom().nextBytes(secret);
        endpoint = args.length > 1 ? args[1] : "127.0.0.1:1883";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/token/v1", TokenServer::handle);
        server.start();
        System.out.println("token server on " + server.getAddress() + ", broker " + endpoint);
    }

    static void handle(HttpExchange ex) {
        try (ex) {
            if (!ex.getRequestMethod().equals("POST")) {
                send(ex, 405, "text/plain", "POST only");
                return;
            }
            Map<String, String> form = new LinkedHashMap<>();
            for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            for (String field : SIGNED) {
                if (!field.equals("region") && form.getOrDefault(field, "").isEmpty()) {
                    send(ex, 400, "text/plain", "missing " + field);
                    return;
                }
            }
            StringBuilder data = new StringBuilder();
            for (String field : SIGNED) {
                if (form.containsKey(field)) {
                    data.append(field).append(form.get(field));
                }
            }
            String publicKey = form.get("public_key");
            if (!verify(publicKey, data.toString(), form.getOrDefault("signature", ""))) {
                send(ex, 403, "text/plain", "invalid signature");
                return;
            }
            String identity = publicKey.length() >= 57 ? publicKey.substring(37, 57) : publicKey;
            String prefix = form.get("country_code").toLowerCase() + (form.containsKey("region") ? "/" + form.get("region") : "");
            long exp = System.currentTimeMillis() / 1000 + LIFETIME_S;
            StringBuilder claims = new StringBuilder("{\"claims\":[");
            for (String stream : SUBSCRIBE) {
                claims.append(claim("subscribe", stream, prefix)).append(',');
            }
            for (String stream : PUBLISH) {
                claims.append(claim("publish", stream, prefix)).append(',');
            }
            claims.setLength(claims.length() - 1);
            claims.append("],\"client-id\":\"").append(identity).append("\",\"endpoint\":\"").append(endpoint)
                    .append("\",\"test\":true,\"exp\":").append(exp).append('}');
            String flowsense = "{\"sub\":\"" + identity + "\",\"app\":\"" + escape(form.get("app_name"))
                    + "\",\"vehicle_type\":" + Integer.parseInt(form.get("vehicle_type")) + ",\"exp\":" + exp + "}";
            send(ex, 200, "application/json", "{\"mqtt\":\"" + token(claims.toString()) + "\",\"flowsense\":\""
                    + token(flowsense) + "\"}");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static boolean verify(String publicKey, String data, String signature) {
        try {
            Signature s = Signature.getInstance("SHA1withECDSA");
            s.initVerify(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
            s.update(data.getBytes(StandardCharsets.UTF_8));
            return s.verify(Base64.getDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }

    static String claim(String action, String stream, String prefix) {
        return "{\"action\":\"" + action + "\",\"resource\":{\"stream\":\"" + stream + "\",\"prefix\":\"" + escape(prefix) + "\"}}";
    }

    static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static String token(String claims) throws Exception {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String body = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        return body + "." + b64.encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
    }

    static void send(HttpExchange ex, int code, String type, String body) throws Exception {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
