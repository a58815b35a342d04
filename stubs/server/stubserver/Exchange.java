package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request as a handler sees it, with the replies of the wire format (README "Wire format").
 * Wallet: header Token, body {"Request":"<b64>"}, reply a JSON string literal of the encrypted
 * {status,isSuccess,message,result}. Lending: header token, body {"Value":"<b64>"}, reply the
 * encrypted {IsSuccess,Message,messageCode,ErrorList,Result}. Plain calls read json() and reply(..).
 */
public class Exchange {

    /** Substrings the lending client treats as errors in a raw reply. */
    private static final String[] MARKERS = {"401", "Unauthorized", "connect"};

    public final StubServer server;
    public final State state;
    private final HttpExchange ex;
    private String body;
    private boolean replied;

    Exchange(StubServer server, HttpExchange ex) {
        this.server = server;
        this.state = server.state;
        this.ex = ex;
    }

    public String method() {
        return ex.getRequestMethod();
    }

    public String path() {
        return ex.getRequestURI().getPath();
    }

    /** The auth header: wallet "Token", lending "token" (header names are case-insensitive). */
    public String token() {
        return ex.getRequestHeaders().getFirst("Token");
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The session of the token header, or null for a missing or unknown token. */
    public State.Session session() {
        return state.session(token());
    }

    /** The user logged in with the token header, or null. */
    public State.User user() {
        return state.user(session());
    }

    /** Query parameter value (URL-decoded), or null. */
    public String query(String name) {
        return queryMap().get(name);
    }

    public Map<String, String> queryMap() {
        Map<String, String> m = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null && !q.isEmpty()) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    /** The raw request body (UTF-8). */
    public String body() throws IOException {
        if (body == null) {
            body = new String(bytes(), StandardCharsets.UTF_8);
        }
        return body;
    }

    /** The raw request body bytes (read once). */
    public byte[] bytes() throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    /** The plain JSON body as an object ({} for an empty body). */
    public JsonObject json() throws IOException {
        String b = body();
        return b.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(b).getAsJsonObject();
    }

    /** Decrypts a wallet envelope {"Request":..} with the token's key; null (after an HTTP 401) for an unknown token. */
    public JsonObject walletRequest() throws IOException {
        return envelope("Request");
    }

    /** Decrypts a lending envelope {"Value":..} with the token's key; null (after an HTTP 401) for an unknown token. */
    public JsonObject lendingRequest() throws IOException {
        return envelope("Value");
    }

    private JsonObject envelope(String field) throws IOException {
        State.Session s = requireSession();
        if (s == null) {
            return null;
        }
        JsonElement text = json().get(field);
        if (text == null || text.isJsonNull()) {
            return new JsonObject();
        }
        return new JsonParser().parse(Crypto.decrypt(s.publicKey, text.getAsString())).getAsJsonObject();
    }

    /**
     * The token's session, or null after replying HTTP 401 "Unauthorized" for a missing or unknown token,
     * or the encrypted wallet status 401 for a token taken over by a later login of its user.
     */
    public State.Session requireSession() throws IOException {
        State.Session s = session();
        if (s == null) {
            unauthorized();
        } else if (s.takenOver) {
            JsonObject o = new JsonObject();
            o.addProperty("status", 401);
            o.addProperty("isSuccess", false);
            o.addProperty("message", "Your account is logged in on another device");
            o.add("result", null);
            encrypted(s, o);
            return null;
        }
        return s;
    }

    /** Plain JSON reply (HTTP 200) of any object, JsonElement or Map. */
    public void reply(Object value) throws IOException {
        send(200, "application/json; charset=utf-8", StubServer.GSON.toJson(value));
    }

    /** Encrypted wallet reply {status,isSuccess,message,result} with the token's key. */
    public void walletReply(int status, boolean success, String message, Object result) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("isSuccess", success);
        o.addProperty("message", message);
        o.add("result", StubServer.GSON.toJsonTree(result));
        encrypted(o);
    }

    /** Encrypted lending reply {IsSuccess,Message,messageCode,ErrorList:null,Result} with the token's key. */
    public void lendingReply(boolean success, String message, int messageCode, Object result) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccess", success);
        o.addProperty("Message", message);
        o.addProperty("messageCode", messageCode);
        o.add("ErrorList", null);
        o.add("Result", StubServer.GSON.toJsonTree(result));
        encrypted(o);
    }

    /** Encrypts any JSON object with the token's key and sends it as a JSON string literal. */
    public void encrypted(JsonElement plain) throws IOException {
        State.Session s = requireSession();
        if (s != null) {
            encrypted(s, plain);
        }
    }

    private void encrypted(State.Session s, JsonElement plain) throws IOException {
        String json = StubServer.GSON.toJson(plain);
        String text;
        do {
            text = Crypto.encrypt(s.privateKey, json);
        } while (hasMarker(text));
        send(200, "application/json; charset=utf-8", "\"" + text + "\"");
    }

    /** HTTP 401 with body "Unauthorized". */
    public void unauthorized() throws IOException {
        send(401, "text/plain; charset=utf-8", "Unauthorized");
    }

    /** Any status with a text body. */
    public void send(int code, String contentType, String text) throws IOException {
        send(code, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Any status with a binary body and extra headers given as name, value pairs. */
    public void send(int code, String contentType, byte[] b, String... headers) throws IOException {
        if (replied) {
            return;
        }
        replied = true;
        for (int i = 0; i + 1 < headers.length; i += 2) {
            ex.getResponseHeaders().set(headers[i], headers[i + 1]);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    boolean replied() {
        return replied;
    }

    /** o[key] as a string, "" when missing or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** o[key] as an int, 0 when missing, null or not a number. */
    public static int num(JsonObject o, String key) {
        try {
            String v = str(o, key);
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean hasMarker(String text) {
        for (String m : MARKERS) {
            if (text.contains(m)) {
                return true;
            }
        }
        return false;
    }
}
