/*
 * Stand-in for the bank's ConsultaDomiciliaciones command: the direct debits of one of the customer's accounts (CUENTA; data.json "debits"),
 * without their receipts.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.investments.Investments;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConsultaDomiciliaciones implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        if (req.data.find("accounts", "NUMEROCUENTA", req.str("CUENTA")) == null) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
        List<Object> debits = new ArrayList<>();
        for (Map<String, Object> d : req.data.list("debits")) {
            if (req.str("CUENTA").equals(String.valueOf(d.get("CUENTA")))) {
                debits.add(Investments.copy(d, "CUENTA", "RECIBOS"));
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("DOMICILIACIONES", debits);
        return reply;
    }
}
