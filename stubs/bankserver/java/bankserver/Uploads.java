/*
 * Part of the stand-in bank server (see BankServer): stands in for the bank's document upload URLs
 * (/api/v2/upload<path>;jsessionid=<cookie>). One file: the body is the file encrypted with the session key (IV in
 * x-braroto-iv, name in x-braroto-file-name). Several files: a multipart/form-data body. Each file is kept in
 * data.json "mailbox" uploads (ID, NOMBRE, RUTA, BYTES); a file over "maxUploadBytes" is refused (413). The answer is
 * a KHashtable encrypted with the session key: ID (one file) or DOCUMENTOS [ID, NOMBRE] (multipart).
 */
package bankserver;

import bankserver.mailbox.Mailbox;
import com.braroto.abancanetwork.model.AESEncryptDecryption;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Uploads {

    static void serve(BankServer server, Http.Exchange ex) {
        try {
            int at = ex.rawPath.indexOf(";jsessionid=");
            Session session = at < 0 ? null : server.sessions.get(ex.rawPath.substring(at + ";jsessionid=".length()));
            if (session == null || !session.loggedIn || !"POST".equals(ex.method)) {
                ex.reply(403, null, new byte[0]);
                return;
            }
            String ruta = ex.rawPath.substring("/api/v2/upload".length(), at);
            byte[] key = session.key.getBytes(StandardCharsets.UTF_8);
            long max = ((Number) server.data.section("mailbox").get("maxUploadBytes")).longValue();
            Map<String, Object> reply = new LinkedHashMap<>();
            String type = ex.headers.get("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                List<Object> documentos = new ArrayList<>();
                for (Object[] part : parts(ex.body, type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", ""))) {
                    byte[] fichero = (byte[]) part[1];
                    if (fichero.length > max) {
                        ex.reply(413, null, new byte[0]);
                        return;
                    }
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("ID", keep(server, ruta, (String) part[0], fichero));
                    d.put("NOMBRE", part[0]);
                    documentos.add(d);
                }
                reply.put("DOCUMENTOS", documentos);
            } else {
                byte[] fichero = AESEncryptDecryption.decrypt(key, AESEncryptDecryption.hexStringToByteArray(ex.headers.get("x-braroto-iv")), ex.body);
                if (fichero.length > max) {
                    ex.reply(413, null, new byte[0]);
                    return;
                }
                reply.put("ID", keep(server, ruta, ex.headers.get("x-braroto-file-name"), fichero));
            }
            reply.put("RESULTADO", "OK");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Wire.toK(reply).serialize(new DataOutputStream(out));
            byte[] iv = AESEncryptDecryption.generateIV(key);
            ex.replyHeaders.put("x-braroto-iv", AESEncryptDecryption.bytesToHex(iv));
            ex.reply(200, "application/octet-stream", AESEncryptDecryption.encrypt(key, iv, out.toByteArray()));
        } catch (Exception e) {
            ex.reply(400, null, new byte[0]);
        }
    }

    private static String keep(BankServer server, String ruta, String nombre, byte[] fichero) {
        List<Map<String, Object>> uploads = Mailbox.list(server.data, "uploads");
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("ID", "UP" + (uploads.size() + 1));
        u.put("NOMBRE", nombre);
        u.put("RUTA", ruta);
        u.put("BYTES", fichero.length);
        uploads.add(u);
        return (String) u.get("ID");
    }

    /** The file parts of a multipart body: {file name, bytes}. */
    private static List<Object[]> parts(byte[] body, String boundary) {
        List<Object[]> out = new ArrayList<>();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (all.startsWith("--", start)) break;
            int headersEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = all.substring(start, headersEnd);
            int fn = headers.indexOf("filename=\"");
            if (fn >= 0) {
                String name = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
                out.add(new Object[]{name, all.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1)});
            }
            pos = next + 2;
        }
        return out;
    }
}
