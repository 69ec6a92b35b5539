/*
 * Stand-in for the bank's ConsultaDesgloseDeposito command: the purchase lots of one security (NUMERODEPOSITANTE, CLAVEDETALLE; data.json
 * "security_lots"), oldest first as the data holds them.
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

public class ConsultaDesgloseDeposito implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        List<Object> lots = new ArrayList<>();
        for (Map<String, Object> l : req.data.list("security_lots")) {
            if (String.valueOf(l.get("NUMERODEPOSITANTE")).equals(req.str("NUMERODEPOSITANTE"))
                    && String.valueOf(l.get("CLAVEDETALLE")).equals(req.str("CLAVEDETALLE"))) {
                lots.add(Investments.copy(l, "NUMERODEPOSITANTE", "CLAVEDETALLE"));
            }
        }
        if (lots.isEmpty()) {
            throw new Ko("KO_ERROR_NEGOCIO", "INVERSION_NO_EXISTE");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("VALORES", lots);
        return reply;
    }
}
