/*
 * Stands in for the bank's mobile server, which can't be had: a small HTTP server on 127.0.0.1 that speaks what the
 * app speaks (the challenge GET, AES-encrypted KHashtable commands on the front URL, the provisioning and PIN-reset
 * URLs) and answers each command from the data set (data.json) and the request. A command is one class in
 * bankserver.commands named after its NOMBRECOMANDO; other URLs are Routes.
 */
package bankserver;

import com.braroto.abancanetwork.model.AESEncryptDecryption;
import com.braroto.abancanetwork.utils.KUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import uk.co.elvivio.kserializable.KHashtable;

public class BankServer {

    /** The setting the app reads (ConfigConstants.BANK_SERVER_URL): "http://127.0.0.1:<port>". */
    public static final String URL_PROPERTY = "bank.server.url";
    /** The data file; surefire points it at stubs/bankserver/data.json. */
    public static final String DATA_PROPERTY = "bank.server.data";

    /** The key of provisioning and PIN-reset commands (ModelAction.provKey). */
    static final byte[] PROV_KEY = new byte[16];

    private static BankServer current;

    /** The live data set: commands read and change it; tests may read it. */
    public volatile Data data;
    /** "http://127.0.0.1:<port>" */
    public final String url;
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    public final SecureRandom random = new SecureRandom();

    private BankServer(Data data, String url) {
        this.data = data;
        this.url = url;
    }

    /** Starts the server (once per class loader) with the data file of bank.server.data, or reloads that file. */
    public static BankServer start() {
        return start(System.getProperty(DATA_PROPERTY, "stubs/bankserver/data.json"));
    }

    /** Starts the server on 127.0.0.1 and a free port, or reloads its data from dataFile, and points the app at it. */
    public static synchronized BankServer start(String dataFile) {
        try {
            if (current == null) {
                // Android's runtime has AES/CBC/PKCS7Padding; a plain JVM gets it from Bouncy Castle.
                try {
                    Cipher.getInstance(AESEncryptDecryption.AES_MODE);
                } catch (Exception e) {
                    Security.addProvider(new BouncyCastleProvider());
                }
                BankServer[] self = new BankServer[1];
                Http http = new Http(ex -> self[0].handle(ex));
                self[0] = new BankServer(Data.load(dataFile), "http://127.0.0.1:" + http.port());
                current = self[0];
            } else {
                current.data = Data.load(dataFile);
                current.sessions.clear();
            }
            System.setProperty(URL_PROPERTY, current.url);
            return current;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends the login of every open session, as the bank does when a session times out on its side. */
    public void endLogins() {
        sessions.values().forEach(s -> s.loggedIn = false);
    }

    /** Starts the server from a shell and keeps it running; the argument, if any, is the data file. */
    public static void main(String[] args) throws InterruptedException {
        BankServer server = args.length > 0 ? start(args[0]) : start();
        System.out.println("Bank server on " + server.url + " (data: " + server.data.file + ")");
        Thread.currentThread().join();
    }

    private void handle(Http.Exchange ex) throws Exception {
        String path = ex.rawPath;
        if (path.startsWith("/api/v2/input/") && "GET".equals(ex.method)) {
            String reply;
            synchronized (this) {
                reply = Challenge.answer(this, query(ex.rawQuery));
            }
            ex.reply(200, "text/plain; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/api/v2/input/")) {
            int at = path.indexOf(";jsessionid=");
            Session session = at < 0 ? null : sessions.get(path.substring(at + ";jsessionid=".length()));
            if (session == null) {
                ex.reply(403, null, new byte[0]);
            } else {
                command(ex, "input", session, session.key.getBytes(StandardCharsets.UTF_8));
            }
        } else if (path.startsWith("/api/v2/reg/")) {
            command(ex, "reg", null, PROV_KEY);
        } else if (path.startsWith("/api/v1/rstpin/")) {
            command(ex, "rstpin", null, PROV_KEY);
        } else {
            Route route = Routes.find(path);
            if (route == null) {
                ex.reply(404, null, new byte[0]);
            } else {
                synchronized (this) {
                    route.serve(this, ex);
                }
            }
        }
    }

    /** Decrypts the KHashtable of a command, answers it through its Command class and sends the encrypted reply. */
    private void command(Http.Exchange ex, String channel, Session session, byte[] key) throws Exception {
        byte[] iv = AESEncryptDecryption.hexStringToByteArray(ex.headers.get("x-braroto-iv"));
        KHashtable request = new KHashtable();
        request.deserialize(new DataInputStream(new ByteArrayInputStream(AESEncryptDecryption.decrypt(key, iv, ex.body))));
        Request req = new Request(this, channel, session, KUtil.deserialize(request));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        synchronized (this) {
            Wire.toK(Commands.answer(req)).serialize(new DataOutputStream(out));
        }
        byte[] replyIv = AESEncryptDecryption.generateIV(key);
        ex.replyHeaders.put("x-braroto-iv", AESEncryptDecryption.bytesToHex(replyIv));
        ex.reply(200, "application/octet-stream", AESEncryptDecryption.encrypt(key, replyIv, out.toByteArray()));
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** A new session for a device that asked for a challenge; the cookie is its jsessionid. */
    Session newSession(Map<String, Object> device, String key) {
        String cookie = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        Session s = new Session(cookie, key, device);
        sessions.put(cookie, s);
        return s;
    }
}
