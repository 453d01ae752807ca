package exitserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Replacement, for tests and runs only, of the exit screen's app-list server (apps.example), which can't be had here.
 * It listens on 127.0.0.1 at a free port and answers GET /2016/exit_app_left.php and /2016/exit_app_right.php with
 * {"data":[{"app_name","package_name","app_icon"}, ...]} built from the left and right lists of exit_apps.json beside
 * this file (icon paths are served as URLs on this server, which has no icons); any other path gets 404.
 */
public class ExitAppsServer implements HttpHandler {

    private final JSONObject lists;
    private final HttpServer server;

    public ExitAppsServer() throws Exception {
        lists = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/exitserver/exit_apps.json")),
                StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String side = path.equals("/2016/exit_app_left.php") ? "left" : path.equals("/2016/exit_app_right.php") ? "right" : null;
        if (side == null || !exchange.getRequestMethod().equals("GET")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body;
        try {
            JSONArray apps = new JSONArray(lists.getJSONArray(side).toString());
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                app.put("app_icon", url(app.getString("app_icon")));
            }
            body = new JSONObject().put("data", apps).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
