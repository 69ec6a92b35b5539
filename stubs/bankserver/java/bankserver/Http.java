/*
 * Part of the stand-in bank server (see BankServer): a minimal HTTP/1.1 server on 127.0.0.1, one request per
 * connection, bodies by Content-Length or chunked. Written by hand because the bank's protocol needs the reply
 * header "x-braroto-iv" in exactly this case (the app looks it up case-sensitively), which com.sun.net.httpserver
 * does not keep.
 */
package bankserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class Http {

    /** One request and its reply. */
    public static class Exchange {
        public String method;
        public String rawPath;
        public String rawQuery;
        public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public byte[] body = new byte[0];
        /** Reply headers, sent with their names as given. */
        public final Map<String, String> replyHeaders = new LinkedHashMap<>();
        int status = 500;
        byte[] reply = new byte[0];

        public void reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.reply = body;
            if (contentType != null) {
                replyHeaders.put("Content-Type", contentType);
            }
        }
    }

    public interface Handler {
        void handle(Exchange ex) throws Exception;
    }

    final ServerSocket socket;

    Http(Handler handler) throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket s = socket.accept();
                    Thread t = new Thread(() -> serve(s, handler), "bankserver-request");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    // closed
                }
            }
        }, "bankserver");
        accept.setDaemon(true);
        accept.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    private static void serve(Socket s, Handler handler) {
        try (s) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            Exchange ex = new Exchange();
            String[] first = line(in).split(" ");
            ex.method = first[0];
            String target = first.length > 1 ? first[1] : "/";
            int q = target.indexOf('?');
            ex.rawPath = q < 0 ? target : target.substring(0, q);
            ex.rawQuery = q < 0 ? null : target.substring(q + 1);
            for (String h = line(in); !h.isEmpty(); h = line(in)) {
                int c = h.indexOf(':');
                if (c > 0) {
                    ex.headers.put(h.substring(0, c).trim(), h.substring(c + 1).trim());
                }
            }
            if ("chunked".equalsIgnoreCase(ex.headers.get("Transfer-Encoding"))) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (int size = Integer.parseInt(line(in).split(";")[0].trim(), 16); size > 0;
                        size = Integer.parseInt(line(in).split(";")[0].trim(), 16)) {
                    body.write(in.readNBytes(size));
                    line(in);
                }
                while (!line(in).isEmpty()) {
                    // trailer headers
                }
                ex.body = body.toByteArray();
            } else {
                ex.body = in.readNBytes(Integer.parseInt(ex.headers.getOrDefault("Content-Length", "0")));
            }
            try {
                handler.handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                ex.reply(500, null, new byte[0]);
            }
            StringBuilder head = new StringBuilder("HTTP/1.1 " + ex.status + (ex.status == 200 ? " OK" : " Error") + "\r\n");
            for (Map.Entry<String, String> h : ex.replyHeaders.entrySet()) {
                head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
            }
            head.append("Content-Length: ").append(ex.reply.length).append("\r\nConnection: close\r\n\r\n");
            OutputStream out = s.getOutputStream();
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(ex.reply);
            out.flush();
        } catch (Exception e) {
            // the client went away
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                b.write(c);
            }
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }
}
