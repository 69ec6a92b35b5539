/*
 * Stand-in for the bank's ConsultaMetadatosBuzon command: the metadata (action, texts, link) of the message API_ID.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.mailbox.Mailbox;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConsultaMetadatosBuzon implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> mensaje = Mailbox.find(req.data, "messages", req.str("API_ID"), "MENSAJE_NO_EXISTE");
        Map<String, Object> reply = new LinkedHashMap<>();
        if (mensaje.get("METADATOS") != null) reply.put("METADATOS", mensaje.get("METADATOS"));
        return reply;
    }
}
