/*
 * Runs a JDK HTTP server on a free local port around each test and repoints AdModel's stats URL at
 * it. Every request other than /ad.png is taken as a report: its path and decoded query go into a
 * queue. next and nextAdType read that queue in arrival order, waiting while the reporting thread
 * catches up. /ad.png answers with fixed PNG bytes, which tests compare against the Base64 image
 * sent to the game.
 */
package torsavan.sns.com.oppoadmodeljar;

import static org.junit.Assert.assertNotNull;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A local HTTP server for each test: AdModel reports to it, and it serves a small PNG at /ad.png.
 */
class TestServer extends ExternalResource implements HttpHandler {
    /**
     * The image bytes served at /ad.png.
     */
    static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", android.util.Base64.DEFAULT);
    private HttpServer server;
    private final BlockingQueue<String> reports = new LinkedBlockingQueue<>();

    @Override
    protected void before() throws IOException {
        // Port 0 lets the system pick a free port; the 0 backlog keeps the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this);
        server.start();
        // Set before the test body runs, so every report made in the test reaches this server.
        AdModel.statsUrl = url("");
    }

    String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Any other path, an icon URL included, gets an empty answer and is counted as a report.
        byte[] body = path.equals("/ad.png") ? PNG : new byte[0];
        if (body.length == 0) {
            // The query is decoded before queuing, so tests compare plain text.
            reports.add(path + "?" + URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8"));
        }
        // -1 tells the server there is no body; otherwise the body's length is sent.
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The next report sent to path, passing over the others. */
    String next(String path) throws InterruptedException {
        while (true) {
            // Each wait lasts up to five seconds; reports for other paths are taken off the queue
            // and lost.
            String report = reports.poll(5, TimeUnit.SECONDS);
            assertNotNull("no report to " + path, report);
            // Matching the path plus ? keeps a path from matching a longer one that starts with
            // it.
            if (report.startsWith(path + "?")) {
                return report;
            }
        }
    }

    /** The type of the next ad report. */
    String nextAdType() throws InterruptedException {
        String report = next("/ad");
        // The type is everything after &type=, which upLogAD always sends last.
        return report.substring(report.indexOf("&type=") + 6);
    }

    @Override
    protected void after() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }
}
