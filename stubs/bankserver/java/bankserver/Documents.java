/*
 * Part of the stand-in bank server (see BankServer): stands in for the bank's document store that mailbox messages
 * and case files link to (GET /docs/<name>): the document of data.json "mailbox" documents under that path, as a PDF;
 * 404 if none.
 */
package bankserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Documents {

    @SuppressWarnings("unchecked")
    static void serve(BankServer server, Http.Exchange ex) {
        Object text = ((Map<String, Object>) server.data.section("mailbox").get("documents")).get(ex.rawPath);
        if (text == null) {
            ex.reply(404, null, new byte[0]);
        } else {
            ex.reply(200, "application/pdf", ("%PDF-1.4\n% " + text + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8));
        }
    }
}
