/*
 * Stand-in for the bank's MarcarLeidoBuzon command: marks the message API_ID read (LEIDO S) or unread (N).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.mailbox.Mailbox;

import java.util.LinkedHashMap;
import java.util.Map;

public class MarcarLeidoBuzon implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> mensaje = Mailbox.find(req.data, "messages", req.str("API_ID"), "MENSAJE_NO_EXISTE");
        mensaje.put("LEIDO", "S".equals(req.str("LEIDO")) ? "S" : "N");
        return new LinkedHashMap<>();
    }
}
