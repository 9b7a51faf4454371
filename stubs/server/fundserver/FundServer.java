/*
 * Stand-in for the housing fund's server (the real one can't be had here). It speaks the app's request
 * protocol: a body "<key>" + b64url(RSA(random 24-char key)) + "</key>" + b64url(3DES(json)) is decrypted
 * with the private key in keys/, and the reply {success, message, data} is encrypted under the same key.
 * A request without a key (a GET, a plain route) is answered in plain JSON. State lives in memory,
 * loaded from the seed files in data/. The SMS gateway is a device it doesn't have: it prints each code.
 * Start it alone with: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=fundserver.FundServer
 */
package fundserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class FundServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final Path dir;
    private final PrivateKey privateKey;
    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> plainRoutes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Endpoint>> cxcodes = new ConcurrentHashMap<>();
    private final Map<String, JsonElement> data = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private FundServer(int port) throws Exception {
        dir = Paths.get(System.getProperty("housingfund.stubdir", "stubs/server"));
        byte[] der = Base64.getMimeDecoder().decode(read("keys/private.txt").trim());
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::exchange);
        http.createContext("/uploads/", exchange -> file(exchange, OfficeEndpoints.uploads()));
        http.createContext("/files/", exchange -> file(exchange, dir.resolve("data/files")));
        http.setExecutor(Executors.newFixedThreadPool(4));
        registerCore();
        LoginEndpoints.register(this);
        HomeEndpoints.register(this);
        AccountEndpoints.register(this);
        ToolsEndpoints.register(this);
        OfficeEndpoints.register(this);
        PersonalEndpoints.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static FundServer start(int port) throws Exception {
        FundServer server = new FundServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        FundServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("housingfund.api=" + server.apiBase());
        System.out.println("housingfund.rsa=" + server.publicKey());
        System.out.println("housingfund.sample=" + server.sampleUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** A path on this server as a full URL. */
    private String url(String path) {
        return "http://127.0.0.1:" + port() + "/" + path;
    }

    public String apiBase() {
        return url("api/");
    }

    /** Where a stored upload is served: the stand-in's URL for it. */
    public String uploadUrl(String stored) {
        return url("uploads/" + stored);
    }

    /** The sample form that the form detail's download fetches: the value of the housingfund.sample setting. */
    public String sampleUrl() {
        return url("files/form-sample.png");
    }

    /** The public key the app must encrypt with (Base64 X.509): the value of the housingfund.rsa setting. */
    public String publicKey() {
        return read("keys/public.txt").trim();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** A route whose request is not decrypted (raw body in Call.raw) and whose reply is plain JSON. */
    public void routePlain(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
        plainRoutes.put(path, true);
    }

    /** An answer of a path that dispatches on the request's cxcode (Business/GetUserInfo, Business/GetAccountDetail). */
    public void cxcode(String path, String cxcode, Endpoint endpoint) {
        cxcodes.computeIfAbsent(path, p -> new ConcurrentHashMap<>()).put(cxcode, endpoint);
    }

    /** A seed file of data/ (parsed once, then kept and changed in memory). */
    public synchronized JsonElement data(String file) {
        return data.computeIfAbsent(file, f -> new JsonParser().parse(read("data/" + f)));
    }

    public JsonArray users() {
        return data("users.json").getAsJsonArray();
    }

    public synchronized JsonObject userByPhone(String phone) {
        for (JsonElement e : users()) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject userByToken(String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : userByPhone(phone);
    }

    /** Hands out a new Authorization value for a user. */
    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("mobile").getAsString());
        return token;
    }

    /** Makes a 4-digit code for a phone and "sends" it: the SMS gateway's part is a line on standard output. */
    public String sendSms(String phone) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("[SMS] " + phone + " code " + code);
        return code;
    }

    /** The last code sent to a phone, for tests that read what the gateway printed. */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks and uses up the code sent to a phone. */
    public boolean checkSms(String phone, String code) {
        if (phone != null && code != null && code.equals(smsCodes.get(phone))) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    private void registerCore() {
        route("Business/DealVerCode", call -> {
            sendSms(call.required("mobile", "手机号不能为空"));
            call.message = "验证码已发送";
            return null;
        });
        route("External/Login", call -> {
            String phone = call.required("userName", "手机号不能为空");
            JsonObject user = userByPhone(phone);
            if ("1".equals(call.param("loginType"))) {
                if (!checkSms(phone, call.param("smsCode"))) {
                    throw new Refusal("验证码错误");
                }
            } else if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
                throw new Refusal("手机号或密码错误");
            }
            if (user == null) {
                throw new Refusal("该手机号未注册");
            }
            call.replyHeaders.put("Authorization", issueToken(user));
            call.message = "登录成功";
            JsonObject reply = new JsonObject();
            for (String key : new String[]{"realName", "IDNumber", "mobile", "gjjzh", "dwmc"}) {
                reply.add(key, user.get(key));
            }
            return reply;
        });
        route("External/GetAppModule", call -> {
            String moduleid = call.param("moduleid");
            boolean firstpage = "1".equals(call.param("firstpage"));
            JsonArray list = new JsonArray();
            for (String area : new String[]{"home", "account", "tools", "office", "personal"}) {
                for (JsonElement e : data("modules-" + area + ".json").getAsJsonArray()) {
                    JsonObject entry = e.getAsJsonObject();
                    if (firstpage ? "1".equals(entry.get("firstpage").getAsString())
                            : entry.get("parentid").getAsString().equals(moduleid)) {
                        list.add(entry);
                    }
                }
            }
            return list;
        });
    }

    /** Serves a file of the folder by the bare name that ends the path; 404 for any other. */
    private void file(HttpExchange exchange, Path folder) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Path file = folder.resolve(name);
        byte[] bytes = name.matches("[\\w.-]+") && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        byte[] raw = readAll(exchange.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        String key = null;
        JsonObject reply = new JsonObject();
        Call call = null;
        try {
            JsonObject json = new JsonObject();
            boolean plain = plainRoutes.containsKey(path);
            if (!plain && body.startsWith("<key>")) {
                int end = body.indexOf("</key>");
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsa.init(Cipher.DECRYPT_MODE, privateKey);
                key = new String(rsa.doFinal(b64(body.substring(5, end))), StandardCharsets.UTF_8);
                json = new JsonParser().parse(new String(des(Cipher.DECRYPT_MODE, key, b64(body.substring(end + 6))),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            } else if (!plain && body.trim().startsWith("{")) {
                json = new JsonParser().parse(body).getAsJsonObject();
            }
            call = new Call(this, path, json, query(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestHeaders().getFirst("Authorization"), raw,
                    exchange.getRequestHeaders().getFirst("Content-Type"));
            Endpoint endpoint = routes.get(path);
            if (cxcodes.containsKey(path)) {
                endpoint = cxcodes.get(path).get(String.valueOf(call.param("cxcode")));
            }
            if (endpoint == null) {
                throw new Refusal("未知接口：" + path + (cxcodes.containsKey(path) ? " cxcode=" + call.param("cxcode") : ""));
            }
            Object result;
            synchronized (this) {
                result = endpoint.handle(call);
            }
            reply.addProperty("success", "0");
            reply.addProperty("message", call.message);
            reply.add("data", GSON.toJsonTree(result));
        } catch (Refusal refusal) {
            reply.addProperty("success", "1");
            reply.addProperty("message", refusal.getMessage());
            reply.add("data", null);
        } catch (Exception e) {
            e.printStackTrace();
            reply.addProperty("success", "1");
            reply.addProperty("message", "服务器错误：" + e);
            reply.add("data", null);
        }
        String text = GSON.toJson(reply);
        byte[] out;
        try {
            out = key == null ? text.getBytes(StandardCharsets.UTF_8)
                    : Base64.getUrlEncoder().withoutPadding().encodeToString(des(Cipher.ENCRYPT_MODE, key,
                    text.getBytes(StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IOException(e);
        }
        if (call != null) {
            for (Map.Entry<String, String> header : call.replyHeaders.entrySet()) {
                exchange.getResponseHeaders().add(header.getKey(), header.getValue());
            }
        }
        exchange.getResponseHeaders().add("Content-Type", key == null ? "application/json; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] des(int mode, String key, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(
                key.getBytes(StandardCharsets.UTF_8))), new IvParameterSpec(new byte[8]));
        return cipher.doFinal(input);
    }

    private static byte[] b64(String text) {
        return Base64.getUrlDecoder().decode(text.trim().replace('+', '-').replace('/', '_').replace("=", ""));
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private String read(String file) {
        try {
            return new String(Files.readAllBytes(dir.resolve(file)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server file missing: " + dir.resolve(file), e);
        }
    }
}
