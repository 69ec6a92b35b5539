/*
 * Stand-in for the bank's MarcarTodosLeidosBuzon command: every mailbox message reads as read afterwards.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.mailbox.Mailbox;

import java.util.LinkedHashMap;
import java.util.Map;

public class MarcarTodosLeidosBuzon implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        for (Map<String, Object> m : Mailbox.list(req.data, "messages")) m.put("LEIDO", "S");
        return new LinkedHashMap<>();
    }
}
