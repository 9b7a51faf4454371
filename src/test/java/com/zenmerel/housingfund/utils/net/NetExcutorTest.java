/*
 * Tests NetExcutor's request protocol against a JDK HttpServer on a free loopback port, with each
 * request recorded as a Seen and answered by whatever reply function the test has set. The handler
 * decrypts as the server side would: a POST body is "<key>", an RSA-encrypted session key in
 * URL-safe Base64, "</key>", then the parameters in triple DES CBC under that key with a zero IV.
 * Replies are encrypted the same way. Every response also carries an Authorization header.
 * Listener results land in the bean and status fields, which tests await before asserting.
 */
package com.zenmerel.housingfund.utils.net;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.TestServer;
import com.zenmerel.housingfund.utils.BaseBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.PreferencesUtil;
import com.zenmerel.housingfund.utils.encrypt.EncryUtils;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.request.NetRequestConfig;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The request protocol end to end against a small listener on 127.0.0.1 that holds the private key of the
 * housingfund.rsa setting (the stand-in server's key pair, set by TestServer.start()).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetExcutorTest {

    /**
     * Filled from the reply's "data" array, so a reply with two strings gives a list of size two.
     */
    public static class ListBean extends BaseBean {
        List<String> data;
    }

    /** What the listener saw of one request. */
    private static class Seen {
        String method;
        String uri;
        /**
         * Null when the request had no Authorization header, since getFirst returns null for a
         * missing header.
         */
        String authorization;
        String body;
    }

    private HttpServer http;
    /**
     * Synchronized because the server's handler thread adds entries while the test thread reads
     * them.
     */
    private final List<Seen> seen = Collections.synchronizedList(new ArrayList<Seen>());
    /**
     * Read on the handler thread for each request, so a test must set it before starting a call.
     */
    private volatile Function<Seen, String> reply;
    private BaseActivity activity;
    private PrivateKey privateKey;
    /**
     * Written by the handler thread and read by the test thread after the call completes.
     */
    private volatile JsonObject decrypted;

    private Object bean;
    /**
     * The tests wait for this to become non-null, so a test that makes a second call resets it
     * first.
     */
    private NetUtils.NetRequestStatus status;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The MIME decoder tolerates the line breaks in the stored key; the bytes are a PKCS#8 RSA
        // private key.
        byte[] der = Base64.getMimeDecoder().decode(new String(Files.readAllBytes(
                Paths.get("stubs/server/keys/private.txt")), StandardCharsets.UTF_8).trim());
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        // Port 0 lets the system pick a free port; url() reads the one actually bound.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            Seen s = new Seen();
            s.method = exchange.getRequestMethod();
            s.uri = exchange.getRequestURI().toString();
            s.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            s.body = read(exchange.getRequestBody());
            seen.add(s);
            // Added to every response so the client's storing of a server-issued token can be
            // checked.
            exchange.getResponseHeaders().add("Authorization", "token-from-server");
            byte[] out = reply.apply(s).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        http.start();
        activity = Robolectric.buildActivity(BaseActivity.class).create().get();
        // The preferences are initialised and the session logged off, so no token is stored before
        // a test's first request.
        PreferencesUtil.init(activity);
        UserInfoManger.logOff();
    }

    @org.junit.After
    public void tearDown() {
        http.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/" + path;
    }

    /** A caller's listener; each use is an anonymous subclass naming its bean, as in the app. */
    private abstract class Call<T> extends SafeNetUIListener<T> {
        private final Object params;
        private final String url;
        private final NetRequestConfig.Method method;

        Call(Object params, String url, NetRequestConfig.Method method) {
            this.params = params;
            this.url = url;
            this.method = method;
        }

        @Override
        public Object submitNetParams() {
            return params;
        }

        @Override
        public String createUrl() {
            return url;
        }

        @Override
        public NetRequestConfig.Method getMethod() {
            return method;
        }

        @Override
        public void onComplete(T t, NetUtils.NetRequestStatus requestStatus) {
            // Both values are stored for the test thread, which waits on status.
            bean = t;
            status = requestStatus;
        }
    }

    @Test
    public void postIsEncryptedWithTheKeyItsReplyIsDecryptedWith() throws Exception {
        reply = s -> {
            try {
                // The key sits between "<key>" and "</key>"; end + 6 skips the six characters of
                // "</key>" to reach the ciphertext.
                int end = s.body.indexOf("</key>");
                String key = new String(rsa(s.body.substring("<key>".length(), end)), StandardCharsets.UTF_8);
                decrypted = new JsonParser().parse(new String(des(Cipher.DECRYPT_MODE, key,
                        Base64.getUrlDecoder().decode(s.body.substring(end + 6))), StandardCharsets.UTF_8)).getAsJsonObject();
                // The reply is URL-safe Base64 without padding, so the client's decoding has to
                // accept that form.
                return Base64.getUrlEncoder().withoutPadding().encodeToString(des(Cipher.ENCRYPT_MODE, key,
                        "{\"success\":\"0\",\"message\":\"成功\",\"data\":[\"a\",\"b\"]}".getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                // A body that cannot be decrypted gets plain text back, which the client should
                // report as a server error rather than success.
                return "undecryptable: " + e;
            }
        };
        CommonParameter parameter = new CommonParameter();
        parameter.setMobile("13800138000");
        parameter.setCxcode("grxx");
        NetExcutor.executorCommonRequest(activity, new Call<ListBean>(parameter, url("Business/GetUserInfo"), NetRequestConfig.Method.POST) {
        });
        TestServer.await(() -> status != null);

        assertEquals("POST", seen.get(0).method);
        assertTrue(seen.get(0).body.startsWith("<key>"));
        assertEquals(NetUtils.NetRequestStatus.SUCCESS, status);
        ListBean listBean = (ListBean) bean;
        assertEquals("0", listBean.getSuccess());
        // The client adds IInternet "2" to the fields the test set; the JSON is compared as trees,
        // so field order does not matter.
        assertEquals(new JsonParser().parse("{mobile:'13800138000',IInternet:'2',cxcode:'grxx'}"), decrypted);
        assertEquals("成功", listBean.getMessage());
        assertEquals(2, listBean.data.size());
        // the Authorization the server hands out is kept and sent with the next request
        assertEquals("token-from-server", PreferencesUtil.getSharedStringData(UserInfoManger.AUTHORIZATION));
        // The first request carries no Authorization, since setUp logged off; the token from its
        // reply is kept for later requests.
        assertNull(seen.get(0).authorization);
    }

    @Test
    public void passwordIsEncryptedUnderTheRandomKey() throws Exception {
        String key = EncryUtils.generateRandomKey();
        // The output splits on "<key>" into parts where parts[1] is the RSA-encrypted key and
        // parts[2] is the DES ciphertext.
        String[] parts = EncryUtils.encrypter("abc12345", key).split("<key>");
        // The RSA part is standard Base64 with line breaks, so the breaks are dropped and the
        // alphabet mapped to URL-safe before rsa() decodes it.
        assertEquals(key, new String(rsa(parts[1].replace("\n", "").replace('+', '-').replace('/', '_')), StandardCharsets.UTF_8));
        assertEquals("abc12345", new String(des(Cipher.DECRYPT_MODE, key,
                Base64.getMimeDecoder().decode(parts[2])), StandardCharsets.UTF_8));
    }

    @Test
    public void badReplyIsServerErrorAndRefusedConnectionIsNetError() throws Exception {
        // A plain JSON reply to a POST cannot be decrypted, so the call must end in SERVER_ERROR
        // with no bean.
        reply = s -> "{\"success\":\"0\",\"message\":\"plain, not encrypted\"}";
        NetExcutor.executorCommonRequest(activity, new Call<BaseBean>(new CommonParameter(), url("External/Login"), NetRequestConfig.Method.POST) {
        });
        TestServer.await(() -> status != null);
        assertEquals(NetUtils.NetRequestStatus.SERVER_ERROR, status);
        assertNull(bean);

        int closedPort;
        // A socket is bound to get a free port and closed at once, so connecting to that port is
        // refused and the call must end in NET_ERROR.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        status = null;
        NetExcutor.executorCommonRequest(activity, new Call<BaseBean>(new CommonParameter(), "http://127.0.0.1:" + closedPort + "/api/External/Login",
                NetRequestConfig.Method.POST) {
        });
        TestServer.await(() -> status != null);
        assertEquals(NetUtils.NetRequestStatus.NET_ERROR, status);
        assertNull(bean);
    }

    @Test
    public void nullParamsSendNothingAndGetSendsTheGetUrlWithoutBody() throws Exception {
        // Set only if the null-params listener completes; the test expects it to stay false.
        final boolean[] called = {false};
        NetExcutor.executorCommonRequest(activity, new SafeNetUIListener<BaseBean>() {
            @Override
            public Object submitNetParams() {
                return null;
            }

            @Override
            public String createUrl() {
                return url("Business/GetUserInfo");
            }

            @Override
            public void onComplete(BaseBean t, NetUtils.NetRequestStatus requestStatus) {
                called[0] = true;
            }
        });

        // A stored token must be sent as the Authorization header of the next request.
        PreferencesUtil.setSharedStringData(UserInfoManger.AUTHORIZATION, "token-1");
        reply = s -> "{\"success\":\"0\",\"message\":\"第2页\"}";
        List<KeyValuePair> list = new ArrayList<>();
        list.add(new BasicKeyValuePair("PageIndex", "2"));
        // createGetUrl appends the pairs to the URL, giving "Message/GetAll?PageIndex=2".
        NetExcutor.executorCommonRequest(activity, new Call<BaseBean>("", NetExcutor.createGetUrl(url("Message/GetAll"), list),
                NetRequestConfig.Method.GET) {
        });
        TestServer.await(() -> status != null);
        // After the GET finishes, the test waits a little longer so any request from the
        // null-params call would also have arrived before seen is counted.
        Thread.sleep(200);
        TestServer.await(() -> true);

        // Only the GET reached the server, so null params sent nothing.
        assertEquals(1, seen.size());
        assertEquals("GET", seen.get(0).method);
        assertEquals("/api/Message/GetAll?PageIndex=2", seen.get(0).uri);
        assertEquals("", seen.get(0).body);
        assertEquals("token-1", seen.get(0).authorization);
        assertEquals(NetUtils.NetRequestStatus.SUCCESS, status);
        // The GET reply was plain JSON yet parsed as success, unlike the plain POST reply in the
        // test above.
        assertEquals("第2页", ((BaseBean) bean).getMessage());
        assertTrue(!called[0]);
    }

    private byte[] rsa(String b64) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // Reverses the client's key wrapping: URL-safe Base64 decode, then RSA with PKCS#1 padding
        // under the private key.
        return cipher.doFinal(Base64.getUrlDecoder().decode(b64));
    }

    private static byte[] des(int mode, String key, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        // DESedeKeySpec takes the key string's UTF-8 bytes, which must be at least 24 bytes long;
        // the IV is eight zero bytes on both sides.
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(
                new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8))), new IvParameterSpec(new byte[8]));
        return cipher.doFinal(input);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads until read returns no bytes, then decodes everything as UTF-8.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
