/*
 * Stand-in for the bank's ConsultaDetalleFirmaDiferida command: a contract to sign (API_ID): the request with its
 * signers, its documents, and its header, parameters and groups.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.mailbox.Mailbox;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConsultaDetalleFirmaDiferida implements Command {
    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> firma = Mailbox.find(req.data, "signatureRequests", req.str("API_ID"), "SOLICITUD_NO_EXISTE");
        Map<String, Object> detalle = (Map<String, Object>) firma.get("DETALLE");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("SOLICITUD_FIRMA", Mailbox.summary(firma, "DETALLE"));
        reply.put("DOCUMENTOS", detalle.get("DOCUMENTOS"));
        reply.put("GENERICO", detalle.get("GENERICO"));
        return reply;
    }
}
