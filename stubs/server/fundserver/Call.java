/* Stand-in server (not the real fund server): one decoded request as an endpoint sees it. */
package fundserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Call {
    public final FundServer server;
    public final String path;
    /** The request's JSON (decrypted); empty for a GET or a plain request. */
    public final JsonObject body;
    public final Map<String, String> query;
    public final String authorization;
    /** The raw request body, for plain routes (multipart upload). */
    public final byte[] raw;
    public final String contentType;
    /** The success message of the reply; an endpoint may change it. */
    public String message = "成功";
    /** Headers to add to the reply (the Authorization value on login). */
    public final Map<String, String> replyHeaders = new java.util.HashMap<>();

    Call(FundServer server, String path, JsonObject body, Map<String, String> query, String authorization,
         byte[] raw, String contentType) {
        this.server = server;
        this.path = path;
        this.body = body;
        this.query = query;
        this.authorization = authorization;
        this.raw = raw;
        this.contentType = contentType;
    }

    /** A request value from the JSON body, else from the query string; null when absent or empty. */
    public String param(String key) {
        JsonElement e = body.get(key);
        String value = e != null && !e.isJsonNull() ? e.getAsString() : query.get(key);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    public String required(String key, String message) throws Refusal {
        String value = param(key);
        if (value == null) {
            throw new Refusal(message);
        }
        return value;
    }

    /** The caller: the user whose token is in Authorization, else the user of the "mobile" value. */
    public JsonObject user() throws Refusal {
        JsonObject user = server.userByToken(authorization);
        if (user == null && param("mobile") != null) {
            user = server.userByPhone(param("mobile"));
        }
        if (user == null) {
            throw new Refusal("用户未登录或不存在");
        }
        return user;
    }
}
