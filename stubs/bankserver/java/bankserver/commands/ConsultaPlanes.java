/*
 * Stand-in for the bank's ConsultaPlanes command: the customer's investment plans (data.json "plans") with their total in cents and currency.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConsultaPlanes implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        long total = 0;
        List<Object> plans = new ArrayList<>();
        for (Map<String, Object> p : req.data.list("plans")) {
            plans.add(p);
            total += Long.parseLong(String.valueOf(p.get("SALDO_CENTIMOS")));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("PLANES", plans);
        reply.put("TOTAL_CENTIMOS", String.valueOf(total));
        reply.put("MONEDA_HOST", "978");
        return reply;
    }
}
