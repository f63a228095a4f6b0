// API stand-in server, HTTP part: a small HTTP/1.1 server on a ServerSocket (plain Java, one
// request per connection). It parses JSON, form and multipart bodies and hands each request to
// ApiServer. Used only by the stand-in; the app never calls it.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a minimal HTTP server bound to the loopback address. An accept thread hands each connection
 * to a daemon thread pool, where serve reads the request line, the headers and a Content-Length or
 * chunked body. It fills a Req from the query string and from a form, multipart or JSON body, then
 * passes it to the Handler. The returned Resp is written with Connection: close, so each
 * connection carries one request. close stops the accept loop, closes the socket and interrupts
 * pooled work.
 */
final class HttpLayer {

    /** One parsed request. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        JSONObject params = new JSONObject();
        final Map<String, byte[]> files = new HashMap<>();

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }
    }

    /** A reply: status, content type and body. */
    static final class Resp {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Resp(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Resp json(Object value) {
            return new Resp(200, "application/json; charset=utf-8", JSON.toJSONString(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Handler {
        Resp handle(Req req);
    }

    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "api-stand-in");
        t.setDaemon(true);
        return t;
    });
    private volatile boolean running = true;

    HttpLayer(int port, Handler handler) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (running) {
                try {
                    Socket s = socket.accept();
                    pool.execute(() -> serve(s, handler));
                } catch (IOException e) {
                    if (running) {
                        System.err.println("[api-stand-in] accept: " + e);
                    }
                }
            }
        }, "api-stand-in-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        running = false;
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        pool.shutdownNow();
    }

    private static void serve(Socket s, Handler handler) {
        try (Socket sock = s) {
            sock.setSoTimeout(15000);
            InputStream in = sock.getInputStream();
            Req req = new Req();
            String line = readLine(in);
            if (line == null || line.isEmpty()) {
                return;
            }
            String[] parts = line.split(" ");
            req.method = parts[0];
            String target = parts.length > 1 ? parts[1] : "/";
            int q = target.indexOf('?');
            req.path = q < 0 ? target : target.substring(0, q);
            if (q >= 0) {
                parseForm(target.substring(q + 1), req.query);
            }
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int c = line.indexOf(':');
                if (c > 0) {
                    // A repeated header name keeps only its last value, whereas HTTP allows
                    // repeated fields to be combined into one comma-separated list.
                    req.headers.put(line.substring(0, c).trim().toLowerCase(Locale.ROOT), line.substring(c + 1).trim());
                }
            }
            byte[] body = readBody(in, req);
            parseBody(req, body);
            Resp resp;
            try {
                resp = handler.handle(req);
            } catch (RuntimeException e) {
                e.printStackTrace();
                resp = new Resp(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            OutputStream out = sock.getOutputStream();
            String head = "HTTP/1.1 " + resp.status + (resp.status == 200 ? " OK" : " Error") + "\r\n"
                    + "Content-Type: " + resp.contentType + "\r\n"
                    + "Content-Length: " + resp.body.length + "\r\n"
                    + resp.headers.entrySet().stream().map(h -> h.getKey() + ": " + h.getValue() + "\r\n").collect(java.util.stream.Collectors.joining())
                    + "Connection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            out.write(resp.body);
            out.flush();
        } catch (IOException e) {
            System.err.println("[api-stand-in] " + e);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            if (b != '\r') {
                buf.write(b);
            }
        }
        if (b == -1 && buf.size() == 0) {
            return null;
        }
        return buf.toString("UTF-8");
    }

    private static byte[] readBody(InputStream in, Req req) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String length = req.header("Content-Length");
        if (length != null) {
            int n = Integer.parseInt(length.trim());
            byte[] buf = new byte[n];
            int off = 0;
            while (off < n) {
                int r = in.read(buf, off, n - off);
                if (r < 0) {
                    break;
                }
                off += r;
            }
            body.write(buf, 0, off);
        } else if ("chunked".equalsIgnoreCase(req.header("Transfer-Encoding"))) {
            while (true) {
                String size = readLine(in);
                int n = size == null ? 0 : Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    // After the zero-size chunk only one more line is read, so any trailer fields,
                    // which HTTP/1.1 allows at that point, are left unread.
                    readLine(in);
                    break;
                }
                for (int i = 0; i < n; i++) {
                    body.write(in.read());
                }
                readLine(in);
            }
        }
        return body.toByteArray();
    }

    private static void parseBody(Req req, byte[] body) {
        if (body.length == 0) {
            return;
        }
        String type = req.header("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            parseMultipart(req, body, type);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new HashMap<>();
            parseForm(new String(body, StandardCharsets.UTF_8), form);
            req.params.putAll(form);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                req.params = JSON.parseObject(text);
            }
        }
    }

    static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int e = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(e < 0 ? pair : pair.substring(0, e), "UTF-8");
                String v = e < 0 ? "" : URLDecoder.decode(pair.substring(e + 1), "UTF-8");
                into.put(k, v);
            } catch (IOException ignored) {
                // UTF-8 is always there
            }
        }
    }

    private static void parseMultipart(Req req, byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(head, "name");
            if (name == null) {
                continue;
            }
            if (attr(head, "filename") != null) {
                req.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + name + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + name.length() + 3;
        int end = head.indexOf('"', start);
        return end < 0 ? null : head.substring(start, end);
    }
}
