package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for a hastebin-style paste service on this machine: POST /documents stores the text under
 * a new key and answers {"key": "..."}; GET /<key> gives the text back.
 */
public final class PasteService {
    private PasteService() {}

    /**
     * Port 0 takes a free port.
     */
    public static HttpServer start(int port) throws IOException {
        Map<String, byte[]> documents = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // Stored text comes back at the bare key here; hastebin serves it raw at /raw/<key>
            // and as JSON at /documents/<key>.
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] body = documents.get(path);
            int status = body == null ? 404 : 200;
            if (exchange.getRequestMethod().equals("POST") && path.equals("documents")) {
                String key = UUID.randomUUID().toString().substring(0, 8);
                documents.put(key, exchange.getRequestBody().readAllBytes());
                body = ("{\"key\": \"" + key + "\"}").getBytes(StandardCharsets.UTF_8);
                status = 200;
            } else if (body == null) {
                body = "Document not found.".getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream response = exchange.getResponseBody()) {
                response.write(body);
            }
        });
        server.start();
        return server;
    }
}
