/*
 * Part of the stand-in bank server (see BankServer): stands in for the bank's mark-as-read URL of push
 * notifications (POST /api/v2/marcarleido, body = the message id): the notification of data.json "notifications"
 * with that ID reads as read afterwards.
 */
package bankserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class MarkAsRead {

    static void serve(BankServer server, Http.Exchange ex) {
        Map<String, Object> notification = server.data.find("notifications", "ID", new String(ex.body, StandardCharsets.UTF_8));
        if (notification == null) {
            ex.reply(404, null, new byte[0]);
        } else {
            notification.put("LEIDA", true);
            ex.reply(200, "text/plain; charset=utf-8", "OK".getBytes(StandardCharsets.UTF_8));
        }
    }
}
