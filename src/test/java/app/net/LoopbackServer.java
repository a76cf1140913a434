package app.net;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A server of a test's own on the loopback address, for the app's host (ServerConfig.init): each
 * path answers what the test set (404 until then) and keeps the bodies it was sent.
 */
public class LoopbackServer {
    private static LoopbackServer instance;
    private final HttpServer server;
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    private final Map<String, List<byte[]>> received = new ConcurrentHashMap<>();

    public static synchronized LoopbackServer get() {
        if (instance == null) instance = new LoopbackServer();
        return instance;
    }

    private LoopbackServer() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                received.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>()).add(body.toByteArray());
            }
            Object[] answer = answers.getOrDefault(path, new Object[] {404, new byte[0]});
            byte[] bytes = (byte[]) answer[1];
            exchange.sendResponseHeaders((Integer) answer[0], bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** The host to give ServerConfig.init: the app builds its URLs as host + path. */
    public String host() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void answer(String path, int status, byte[] body) {
        answers.put(path, new Object[] {status, body});
    }

    /** The bodies sent to path so far. */
    public List<byte[]> received(String path) {
        return received.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>());
    }
}
