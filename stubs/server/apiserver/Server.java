// Stand-in for the app's backend server (FHADMINM/... and aidouapi/...), which can't be had: its core.
package apiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's backend (the FHADMINM/... and aidouapi/... paths), which can't be had
 * here: the JDK's HTTP server on a loopback port, its state in memory, seeded from seed.json.
 * Each area of the app registers the routes of its jobs from its own class (registerAreas).
 */
public class Server {

    private final AtomicInteger active = new AtomicInteger();
    private volatile long lastActivity;

    /**
     * Answers one request with the object to send as JSON.
     */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private Store store;
    boolean verbose;

    private Server(HttpServer http) {
        this.http = http;
        reset();
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * Starts on the given loopback port, or on a free one for 0.
     */
    public static Server start(int port) throws IOException {
        return new Server(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    public static void main(String[] args) throws Exception {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        System.out.println("API stand-in on " + server.url() + " (run the app with -Dapi.base.url=" + server.url() + ")");
        Thread.currentThread().join();
    }

    /**
     * Back to the seed data: routes, sessions and sent codes start anew.
     */
    public synchronized void reset() {
        store = Store.load();
        routes.clear();
        registerAreas();
    }

    /**
     * One line per area.
     */
    private void registerAreas() {
        new AccountEndpoints(this).register();
        new SearchEndpoints(this).register();
        new VideoEndpoints(this).register();
        new MeEndpoints(this).register();
        new ShopEndpoints(this).register();
        new HomeEndpoints(this).register();
        new CommunityEndpoints(this).register();
        new AddressEndpoints(this).register();
        new MessageEndpoints(this).register();
        new OrderEndpoints(this).register();
        new IntegralEndpoints(this).register();
    }

    public void route(String path, Handler handler) {
        if (routes.put(normalize(path), handler) != null) {
            throw new IllegalStateException("two areas answer " + path + ": extend the first one's handler");
        }
    }

    public Store store() {
        return store;
    }

    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    void log(String line) {
        if (verbose) {
            System.out.println(line);
        }
    }

    private static String normalize(String path) {
        String p = path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p;
    }

    /**
     * True when no request has been in progress for the given time.
     */
    public boolean quietFor(long millis) {
        return active.get() == 0 && System.currentTimeMillis() - lastActivity >= millis;
    }

    private void serve(HttpExchange exchange) throws IOException {
        active.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            lastActivity = System.currentTimeMillis();
            active.decrementAndGet();
        }
    }

    private synchronized void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        Object reply;
        try {
            String path = normalize(exchange.getRequestURI().getPath());
            Handler handler = routes.get(path);
            if (handler == null) {
                status = 404;
                reply = Reply.fail("no such endpoint: " + path);
            } else {
                reply = handler.handle(new Request(exchange, store));
            }
        } catch (Exception e) {
            status = 500;
            reply = Reply.fail(String.valueOf(e));
        }
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + status);
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
