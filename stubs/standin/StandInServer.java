/*
 * Stand-in for the app's servers, run in-process on a free loopback port by the tests and the start.
 * start() points the JVM's standard proxy settings at it, so the URLs in the app stay as written
 * and nothing goes to the hosts they name. It stands for:
 * - the data server: GET of a path answers the file at that path under the folder it is given, 404
 *   when there is none;
 * - the handwriting recognizer (POST /request): it does not read the ink and answers in the
 *   recognizer's shape with the candidates set by setCandidates, none until they are set; it keeps
 *   the last request's body for the tests to read.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StandInServer {

    private final HttpServer server;
    private final File root;
    private volatile String[] candidates = new String[0];
    private volatile int recognizerRequests;
    private volatile String lastRecognizerRequest;

    private StandInServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public static StandInServer start(File root) throws IOException {
        StandInServer standIn = new StandInServer(root);
        standIn.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(standIn.server.getAddress().getPort()));
        System.setProperty("http.keepAlive", "false");
        return standIn;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    public void setCandidates(String... candidates) {
        this.candidates = candidates;
    }

    public int getRecognizerRequests() {
        return recognizerRequests;
    }

    public String getLastRecognizerRequest() {
        return lastRecognizerRequest;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if ("POST".equals(exchange.getRequestMethod()) && "/request".equals(path)) {
            StringBuilder list = new StringBuilder();
            for (String candidate : candidates) {
                list.append(list.length() == 0 ? "" : ",").append('"').append(candidate).append('"');
            }
            lastRecognizerRequest = new String(body, StandardCharsets.UTF_8);
            recognizerRequests++;
            answer(exchange, 200, ("[\"SUCCESS\",[[\"\",[" + list + "]]]]").getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(root, path);
        if ("GET".equals(exchange.getRequestMethod()) && file.isFile()
                && file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
            answer(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            answer(exchange, 404, new byte[0]);
        }
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
