/*
 * Stand-in for the bank's ConsultaDepositante command: the securities of one of the customer's securities accounts (NUMERODEPOSITANTE, data.json
 * "securities"), grouped by their GRUPO.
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

@SuppressWarnings("unchecked")
public class ConsultaDepositante implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        String depositante = req.str("NUMERODEPOSITANTE");
        if (req.data.find("investments", "NUMERO_CARTERA", depositante) == null) {
            throw new Ko("KO_ERROR_NEGOCIO", "DEPOSITANTE_NO_EXISTE");
        }
        Map<String, Object> groups = new LinkedHashMap<>();
        for (Map<String, Object> s : req.data.list("securities")) {
            if (depositante.equals(String.valueOf(s.get("NUMERODEPOSITANTE")))) {
                ((List<Object>) groups.computeIfAbsent(String.valueOf(s.get("GRUPO")), k -> new ArrayList<Object>()))
                        .add(Investments.copy(s, "NUMERODEPOSITANTE", "GRUPO"));
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("VALORES", groups);
        return reply;
    }
}
