/*
 * Stand-in for the bank's ConsultaFondos command: the customer's investment funds (data.json "funds") with their total in cents and currency.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConsultaFondos implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        long total = 0;
        List<Object> funds = new ArrayList<>();
        for (Map<String, Object> f : req.data.list("funds")) {
            funds.add(f);
            total += Long.parseLong(String.valueOf(f.get("SALDO_CENTIMOS")));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("FONDOS", funds);
        reply.put("TOTAL_CENTIMOS", String.valueOf(total));
        reply.put("MONEDA_HOST", "978");
        return reply;
    }
}
