package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for every server the app talks to, on one port of 127.0.0.1: the wallet API (/api/),
 * the payment API (/payments/api/), the lending API (/lending/api/v1.0/) and the referral host
 * (/campaign/mobile_app/). Routes go by method + path to handlers; each area registers its routes
 * from its own file (one line in the constructor). Requests are handled one at a time.
 * Start: {@code StubServer.shared()} in tests, or {@code main [port]} from the README.
 */
public class StubServer {

    public static final String WALLET = "/api/";
    public static final String PAYMENTS = "/payments/api/";
    public static final String LENDING = "/lending/api/v1.0/";
    public static final String REFERRAL = "/campaign/mobile_app/";
    public static final String S3 = "/s3/";

    /** Gson for every reply; nulls are written (the lending client needs "ErrorList":null). */
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A request handler; see {@link Exchange} for reading the request and replying. */
    public interface Handler {
        void handle(Exchange ex) throws Exception;
    }

    private static StubServer shared;

    public final State state = new State();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public StubServer() {
        WalletStart.register(this);
        WalletAuth.register(this);
        WalletPay.register(this);
        WalletHome.register(this);
        LendingStart.register(this);
        LendingAuth.register(this);
        stubserver.S3.register(this);
        Referral.register(this);
        LendingAccount.register(this);
        WalletAddMoney.register(this);
        LendingLoans.register(this);
        WalletProfile.register(this);
        WalletInternational.register(this);
        WalletServices.register(this);
        WalletTransfer.register(this);
    }

    /** Registers a handler for a method and a full path (e.g. WALLET + "SessionController/TempToken"). */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public void wallet(String method, String path, Handler handler) {
        route(method, WALLET + path, handler);
    }

    public void payments(String method, String path, Handler handler) {
        route(method, PAYMENTS + path, handler);
    }

    public void lending(String method, String path, Handler handler) {
        route(method, LENDING + path, handler);
    }

    public void referral(String method, String path, Handler handler) {
        route(method, REFERRAL + path, handler);
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newSingleThreadExecutor();
        http.setExecutor(executor);
        http.createContext("/", ex -> {
            Exchange e = new Exchange(this, ex);
            try {
                Handler h = routes.get(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
                if (h == null && ex.getRequestURI().getPath().startsWith(S3)) {
                    h = routes.get(ex.getRequestMethod() + " " + S3);
                }
                if (h == null) {
                    log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> 404");
                    e.send(404, "text/plain; charset=utf-8", "No route " + ex.getRequestURI().getPath());
                } else {
                    h.handle(e);
                    if (!e.replied()) {
                        e.send(204, "text/plain", "");
                    }
                }
            } catch (Exception t) {
                StringWriter w = new StringWriter();
                t.printStackTrace(new PrintWriter(w));
                log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> 500 " + w);
                e.send(500, "text/plain; charset=utf-8", "Server error");
            } finally {
                ex.close();
            }
        });
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** Points the app's base-URL settings (system properties) at this server. */
    public void setProperties() {
        System.setProperty("ezeepay.api.url", url() + WALLET);
        System.setProperty("ezeepay.payment.url", url() + PAYMENTS);
        System.setProperty("lanlelix.api.url", url() + LENDING);
        System.setProperty("ixvora.url", url());
        System.setProperty("ezeepay.s3.url", url() + S3);
    }

    /** The one server of this JVM for tests: started on a free port on first use, settings set. */
    public static synchronized StubServer shared() {
        if (shared == null) {
            try {
                shared = new StubServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            shared.setProperties();
        }
        return shared;
    }

    static void log(String line) {
        System.err.println("[stubserver] " + line);
    }

    /** README start command: serves on the given port (default 8080) until killed. */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.setProperties();
        System.out.println("Stub server on " + s.url());
    }
}
