/*
 * Stand-in for the bank's ConsultaConfiguracionAvisos command: the customer's alert contract (data.json "mailbox"
 * alerts): contract state, the BM_AL_* alerts, the card-alert amount bounds and the charge account (its account entry).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConsultaConfiguracionAvisos implements Command {
    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> avisos = (Map<String, Object>) req.data.section("mailbox").get("alerts");
        Map<String, Object> reply = new LinkedHashMap<>(avisos);
        reply.put("ITEMS", new ArrayList<Object>((java.util.List<Object>) avisos.get("ITEMS")));
        Map<String, Object> cuenta = req.data.find("accounts", "NUMEROCUENTA", avisos.get("CUENTA_CARGO"));
        if (cuenta != null) reply.put("CUENTA_CARGO", cuenta);
        else reply.remove("CUENTA_CARGO");
        return reply;
    }
}
