/*
 * Stand-in for the bank's GestorConsulta command: whether the customer has a personal manager (the customer's
 * TIENE_GESTOR) and, when so, the manager of data.json "manager" (name, phones, e-mail, office).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.util.LinkedHashMap;
import java.util.Map;

public class GestorConsulta implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("TIENE_GESTOR", "S".equals(req.data.customer().get("TIENE_GESTOR")) ? "S" : "N");
        if ("S".equals(reply.get("TIENE_GESTOR"))) {
            reply.putAll(req.data.section("manager"));
        }
        return reply;
    }
}
