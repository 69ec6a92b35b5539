/*
 * Stand-in for the bank's ConsultaBuzonPendientesLeer command: how many mailbox messages are unread (NUM_PENDIENTES).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.mailbox.Mailbox;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConsultaBuzonPendientesLeer implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        int pendientes = 0;
        for (Map<String, Object> m : Mailbox.list(req.data, "messages")) if (!"S".equals(m.get("LEIDO"))) pendientes++;
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("NUM_PENDIENTES", pendientes);
        return reply;
    }
}
