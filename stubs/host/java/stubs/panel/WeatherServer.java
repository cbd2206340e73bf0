// Stand-in for the weather service the bedside panel asks (weather.example:18081): answers a GET
// whose query carries appid and appsecret with the data file the run gives (read anew for each
// request), or 404 when there is none; a request without them gets 400, as a weather service does.
// Start command: java stubs.panel.WeatherServer [data file, default <stubs.data>/weather.json,
// stubs.data a system property, default stubs/host/data]
package stubs.panel;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class WeatherServer {
    public static final int PORT = 18081;

    private static HttpServer server;
    private static volatile Path dataFile;

    public static synchronized void start(Path data) throws IOException {
        dataFile = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", exchange -> {
            Path file = dataFile;
            String query = "&" + exchange.getRequestURI().getQuery() + "&";
            if (!query.contains("&appid=") || !query.contains("&appsecret=")) {
                exchange.sendResponseHeaders(400, -1);
            } else if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    public static synchronized void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(Paths.get(args.length > 0 ? args[0] : System.getProperty("stubs.data", "stubs/host/data") + "/weather.json"));
    }
}
