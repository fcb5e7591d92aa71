package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (not part of the app): one HTTP server on 127.0.0.1 that answers
 * every API host of the app, which the app sends here when the system property telvavex.backend
 * is "127.0.0.1:PORT". It keeps its data in memory, seeded from stubs/server/data.json.
 */
public class BackendServer {
    /** The versioned API path of the app's URL classes (network.URL.V_URL and the others). */
    static final String API = "/api/v2.1.11/";
    static final String DATA_FILE = "stubs/server/data.json";

    /**
     * A handler of one route; throws ApiError for an error answer, answers null to leave the
     * request to the next route that matches.
     */
    interface Handler {
        JsonElement handle(Request request);
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private HttpServer server;

    BackendServer(Store store) {
        this.store = store;
        ExpertApi experts = new ExpertApi(store);
        new UserApi(store).register(this);
        new HomeApi(store).register(this);
        new UpdateApi(store).register(this);
        new PayApi(store).register(this);
        new ArticleApi(store, experts).register(this);
        new BetfairApi(store).register(this);
        new MatchApi(store).register(this);
        new MatchDetailApi(store).register(this);
        new ReviewApi(store).register(this);
        experts.register(this);
        new LotteryApi(store).register(this);
        new MiscApi(store).register(this);
    }

    /**
     * Adds a route. path is the full request path; "{x}" stands for one path segment, handed to
     * the handler as a path parameter.
     */
    void route(String method, String path, Handler handler) {
        String regex = Pattern.quote(path).replaceAll("\\{[a-z]+\\}", "\\\\E([^/]+)\\\\Q");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the data of DATA_FILE. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(Store.load(DATA_FILE));
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        log("listening on 127.0.0.1:" + backend.port());
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS code last sent to phone, or null. */
    public String lastVerifyCode(String phone) {
        return store.lastVerifyCode(phone);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    static void log(String message) {
        System.out.println("[backend] " + message);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            Request request = new Request(exchange);
            body = dispatch(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), request);
        } catch (ApiError e) {
            status = e.status;
            body = e.toJson();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = new ApiError(500, 500, "server error: " + e).toJson();
        }
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement dispatch(String method, String path, Request request) {
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (route.method.equals(method) && matcher.matches()) {
                request.pathParams.clear();
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    request.pathParams.add(matcher.group(i));
                }
                JsonElement body = route.handler.handle(request);
                if (body != null) {
                    return body;
                }
            }
        }
        throw new ApiError(404, 404, "no such API: " + method + " " + path);
    }

    /**
     * The app's answer envelope: {code: 0, msg, status, ts} and the payload under key ("data" or
     * "result").
     */
    static JsonObject ok(String key, JsonElement payload) {
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.addProperty("msg", "success");
        result.addProperty("status", "success");
        result.addProperty("ts", System.currentTimeMillis() / 1000);
        if (key != null) {
            result.add(key, payload);
        }
        return result;
    }
}
