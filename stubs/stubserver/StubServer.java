// Stand-in for the app's servers (driver API, config, pay, file CDN ...): answers each path with the file of that name.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain HTTP server on loopback. A request for /a/b is answered with the file a/b.json of the data folder
 * (stubs/server by default), or 404 when there is none; a path that names a file of the folder itself (a download)
 * gets that file, or the byte range that the request asks for. The last body (or, without one, query) sent to each path is kept
 * ({@link #received}). {@link #start} points the app's RequestEnvService (system property {@value #SERVER_PROPERTY}) at it.
 */
public final class StubServer {

    public static final String SERVER_PROPERTY = "driver.server";

    private final HttpServer server;
    private final Map<String, String> received = new ConcurrentHashMap<>();

    private StubServer(HttpServer server) {
        this.server = server;
    }

    public static StubServer start(File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StubServer stub = new StubServer(server);
        server.createContext("/", exchange -> {
            byte[] sent = exchange.getRequestBody().readAllBytes();
            if (sent.length > 0) stub.received.put(exchange.getRequestURI().getPath(), new String(sent, StandardCharsets.UTF_8));
            else if (exchange.getRequestURI().getRawQuery() != null) stub.received.put(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery());
            File download = new File(dataDir, exchange.getRequestURI().getPath());
            if (download.isFile()) {
                sendFile(exchange, Files.readAllBytes(download.toPath()));
                return;
            }
            File file = new File(dataDir, exchange.getRequestURI().getPath() + ".json");
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(SERVER_PROPERTY, stub.url());
        return stub;
    }

    /** The whole file, or the range "bytes=from-[to]" of it. */
    private static void sendFile(HttpExchange exchange, byte[] file) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = file.length - 1;
        if (range != null && range.startsWith("bytes=")) {
            String[] ends = range.substring("bytes=".length()).split("-", 2);
            from = Integer.parseInt(ends[0]);
            if (!ends[1].isEmpty()) to = Math.min(to, Integer.parseInt(ends[1]));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        }
        exchange.sendResponseHeaders(range == null ? 200 : 206, to < from ? -1 : to - from + 1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file, from, Math.max(0, to - from + 1));
        }
    }

    /** The last body (or query of a request without one) that was sent to the path (e.g. "/a/b"), or null. */
    public String received(String path) {
        return received.get(path);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
