// A stand-in for the app's backend, written for the tests and the start: a small HTTP server on the JDK's
// com.sun.net.httpserver that speaks the app's protocol (trace keys, RSA-encrypted and signed bodies, license,
// tokens, the retCode/retMessage/data envelope) and hands each call to Api or Shop, which keep the state.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import javax.crypto.Cipher;

public final class BackendServer {
    /** A failed call: its retCode and retMessage. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One endpoint: the function code its license carries (0: not checked), the kind of its data, its work. */
    record Route(int code, char kind, boolean user, Handler handler) {}

    interface Handler {
        Object run(Call c) throws Exception;
    }

    /** The request as a handler sees it: the caller, the parameters, the raw parts. */
    static final class Call {
        HttpExchange ex;
        byte[] body;
        JSONObject p = new JSONObject();
        JSONObject user;
        String host;

        String s(String key) {
            String v = p.getString(key);
            return v == null ? "" : v.trim();
        }

        int n(String key, int def) {
            String v = s(key);
            return v.matches("-?\\d+") ? Integer.parseInt(v) : def;
        }
    }

    static final SecureRandom RANDOM = new SecureRandom();
    static final String ALNUM = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    static HttpServer server;
    static Api api;
    static KeyPair keys;
    static String signKey;
    static String clientSecret;

    public static synchronized int start(int port) {
        try {
            if (server != null) {
                return server.getAddress().getPort();
            }
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keys = generator.generateKeyPair();
            signKey = random(32);
            clientSecret = random(24);
            api = new Api(System.getProperty("backend.seed", "stubs/server/seed.json"));
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", BackendServer::handle);
            server.start();
            int bound = server.getAddress().getPort();
            System.out.println("[backend] listening on http://127.0.0.1:" + bound + "/");
            return bound;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            api = null;
        }
    }

    /** The last SMS code "sent" to a phone and not used yet (null if none), as printed to the log. */
    public static synchronized String smsCode(String phone) {
        JSONObject sent = api == null ? null : api.smsCodes.get(phone);
        return sent == null ? null : sent.getString("code");
    }

    /** For the tests, read-only: a copy of the stand-in's "homes", "devices", "orders" or "users", by code ("feedback": its "list"). */
    public static synchronized JSONObject state(String part) {
        return JSON.parseObject(JSON.toJSONString("homes".equals(part) ? api.homes : "devices".equals(part) ? api.devices
                : "orders".equals(part) ? api.shop.orders : "feedback".equals(part) ? Map.of("list", api.feedback) : api.users));
    }

    /** The tokens the stand-in holds for a user (a session has two), -1 if the user is gone; for the tests. */
    public static synchronized int sessions(String userCode) {
        return api == null || !api.users.containsKey(userCode) ? -1
                : (int) api.tokens.values().stream().filter(t -> userCode.equals(t.getString("userCode"))).count();
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                Object[] page = api.page(path, "http://" + ex.getRequestHeaders().getFirst("Host") + "/");
                send(ex, page == null ? 404 : 200, page == null ? "text/plain" : (String) page[0],
                        page == null ? "not found".getBytes() : (byte[]) page[1]);
                return;
            }
            Route route = api.routes.get(path);
            if (route == null) {
                answer(ex, 404, "接口不存在", "");
                return;
            }
            char kind = route.kind();
            try {
                Call c = new Call();
                c.ex = ex;
                c.body = ex.getRequestBody().readAllBytes();
                c.host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
                String ucode = "";
                if (route.user()) {
                    c.user = api.session(ex.getRequestHeaders().getFirst("Authorization"));
                    ucode = c.user.getString("userCode");
                }
                if (route.code() != 0) {
                    checkLicense(ex.getRequestHeaders().getFirst("license"), route.code(), route.user() ? ucode : null);
                }
                if (!contentType(ex).startsWith("multipart/")) {
                    c.p = params(ex, c.body);
                }
                if (ex.getRequestURI().getRawQuery() != null) {
                    c.p.putAll(form(ex.getRequestURI().getRawQuery()));
                }
                Object data;
                synchronized (BackendServer.class) { // so that state() never reads half a change
                    data = route.handler().run(c);
                }
                answer(ex, 0, "成功", data != null ? data : empty(kind));
            } catch (Fail f) {
                answer(ex, f.code, f.getMessage(), empty(kind));
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer(ex, 500, "服务异常：" + e, "");
        }
    }

    static Object empty(char kind) {
        return kind == 'L' ? new Object[0] : kind == 'O' ? new JSONObject() : "";
    }

    static void answer(HttpExchange ex, int code, String message, Object data) throws IOException {
        JSONObject envelope = new JSONObject(true);
        envelope.put("retCode", code);
        envelope.put("retMessage", message);
        envelope.put("data", data);
        envelope.put("de", false);
        send(ex, 200, "application/json;charset=UTF-8",
                JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String contentType(HttpExchange ex) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        return type == null ? "" : type.toLowerCase();
    }

    /**
     * The parameters of a call. A body sent with X-Ca-Proxy-Signature is the envelope data/noncestr/timestamp
     * (JSON, or form fields for oauth/token): data is decrypted with the private key matching the publicKey the
     * trace handed out, and the signature is checked over the plaintext as SignUtils builds it. Any other body is
     * plain JSON (or empty).
     */
    static JSONObject params(HttpExchange ex, byte[] body) throws Exception {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        String signature = ex.getRequestHeaders().getFirst("X-Ca-Proxy-Signature");
        JSONObject envelope = contentType(ex).startsWith("application/x-www-form-urlencoded") ? form(text)
                : text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
        if (signature == null) {
            return envelope;
        }
        String plain;
        try {
            plain = decrypt(envelope.getString("data"));
        } catch (Exception e) {
            throw new Fail(1001, "请求数据无法解密");
        }
        String query = queryString(plain);
        String expected = md5(Base64.getEncoder().encodeToString(query.getBytes(StandardCharsets.UTF_8))
                + envelope.getString("noncestr") + envelope.getString("timestamp") + signKey);
        if (!expected.equals(signature)) {
            throw new Fail(1001, "签名校验失败");
        }
        return JSON.parseObject(plain, Feature.OrderedField);
    }

    static JSONObject form(String text) {
        JSONObject fields = new JSONObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** RSA/ECB/PKCS1Padding in 128-byte blocks over base64(utf8(json)), as CryptoUtils encrypts it. */
    static String decrypt(String data) throws Exception {
        byte[] cipherText = Base64.getDecoder().decode(data);
        if (cipherText.length == 0) {
            throw new IllegalArgumentException("empty");
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < cipherText.length; i += 128) {
            out.write(cipher.doFinal(cipherText, i, Math.min(128, cipherText.length - i)));
        }
        return new String(Base64.getDecoder().decode(out.toByteArray()), StandardCharsets.UTF_8);
    }

    /** SignUtils.buildQueryString over fastjson's Map<String,String> of the JSON: k=v sorted by key, '&'-joined. */
    static String queryString(String json) {
        Map<String, String> map = JSON.parseObject(json, new TypeReference<Map<String, String>>() {}, Feature.OrderedField);
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            if (!e.getKey().isEmpty()) {
                out.append(out.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return out.toString();
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** license = base64("CLIENT_ID:<function code>:<ucode>"), with "" for an empty ucode (SignUtils.encodeCredentials). */
    static void checkLicense(String license, int code, String ucode) {
        String[] parts;
        try {
            parts = new String(Base64.getMimeDecoder().decode(license), StandardCharsets.UTF_8).split(":", 3);
        } catch (RuntimeException e) {
            parts = new String[0];
        }
        if (parts.length != 3 || !"CLIENT_ID".equals(parts[0]) || !parts[1].equals(String.valueOf(code))
                || ucode != null && !parts[2].equals(ucode)) {
            throw new Fail(1001, "license 校验失败");
        }
    }

    /** Calls made before login carry "Basic base64(CLIENT_ID:<client secret>)", the secret being the trace's clientKey. */
    static void checkBasic(String authorization) {
        String expected = "Basic " + Base64.getEncoder().encodeToString(("CLIENT_ID:" + clientSecret).getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(authorization)) {
            throw new Fail(1001, "客户端认证失败，请重新获取密钥");
        }
    }

    /**
     * The trace answer: each secret split into pieces, each piece padded with 32 random characters at the end
     * LoginContract.trace cuts off (privateKey = b+j+d, publicKey = g+y+z, signKey = r+t, clientKey = h+m).
     */
    static JSONObject trace() {
        String privateKey = Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded());
        String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        String clientKey = Base64.getEncoder().encodeToString(clientSecret.getBytes(StandardCharsets.UTF_8));
        String[] pri = thirds(privateKey), pub = thirds(publicKey), sig = halves(signKey), cli = halves(clientKey);
        Map<String, Object> out = new HashMap<>();
        out.put("b", pri[0] + random(32));
        out.put("j", random(32) + pri[1]);
        out.put("d", pri[2] + random(32));
        out.put("g", random(32) + pub[0]);
        out.put("y", pub[1] + random(32));
        out.put("z", random(32) + pub[2]);
        out.put("r", sig[0] + random(32));
        out.put("t", random(32) + sig[1]);
        out.put("h", cli[0] + random(32));
        out.put("m", random(32) + cli[1]);
        return new JSONObject(out);
    }

    static String[] thirds(String s) {
        int a = s.length() / 3, b = 2 * s.length() / 3;
        return new String[] {s.substring(0, a), s.substring(a, b), s.substring(b)};
    }

    static String[] halves(String s) {
        return new String[] {s.substring(0, s.length() / 2), s.substring(s.length() / 2)};
    }

    static String random(int length) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) {
            out.append(ALNUM.charAt(RANDOM.nextInt(ALNUM.length())));
        }
        return out.toString();
    }
}
