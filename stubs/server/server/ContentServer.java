package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app's content server (exercise images and videos, food and tip images,
 * music_background.mp3, more_app.json): a static file server on http://127.0.0.1:8089/ , the
 * address the native stand-in's URLs name, serving stubs/server/files (resolved from the working
 * directory, the project root).
 */
public class ContentServer {
    public static final int PORT = 8089;
    public static final File ROOT = new File("stubs/server/files");

    private static ContentServer running;

    /**
     * Null when another instance already held the port: that one serves the same files.
     */
    private final HttpServer server;

    private ContentServer(HttpServer server) {
        this.server = server;
    }

    public static synchronized ContentServer start() throws IOException {
        if (running == null) {
            HttpServer server = null;
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                server.createContext("/", new FileHandler());
                server.start();
            } catch (BindException e) {
                System.out.println("ContentServer: port " + PORT + " already in use, using the server there");
            }
            running = new ContentServer(server);
        }
        return running;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
        }
        synchronized (ContentServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("ContentServer: serving " + ROOT.getAbsolutePath() + " on http://127.0.0.1:" + PORT + "/");
        Thread.currentThread().join();
    }

    static class FileHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            File file = new File(ROOT, path);
            if (path.contains("..") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", contentType(path));
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(200, head ? -1 : body.length);
            if (!head) {
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
            exchange.close();
        }

        private static String contentType(String path) {
            if (path.endsWith(".png")) return "image/png";
            if (path.endsWith(".mp4")) return "video/mp4";
            if (path.endsWith(".mp3")) return "audio/mpeg";
            if (path.endsWith(".json")) return "application/json";
            return "application/octet-stream";
        }
    }
}
