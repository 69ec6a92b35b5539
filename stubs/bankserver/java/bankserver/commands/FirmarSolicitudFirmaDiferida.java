/*
 * Stand-in for the bank's FirmarSolicitudFirmaDiferida command: the customer signs the contract API_ID (their
 * signer entry reads FIRMADO; the request is FIRMADA once every signer signed). A signed one is refused.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.mailbox.Mailbox;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirmarSolicitudFirmaDiferida implements Command {
    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> firma = Mailbox.find(req.data, "signatureRequests", req.str("API_ID"), "SOLICITUD_NO_EXISTE");
        Object cliente = req.data.customer().get("ID_CLIENTE");
        Map<String, Object> firmante = null;
        boolean todos = true;
        for (Map<String, Object> i : (List<Map<String, Object>>) firma.get("INTERVINIENTES")) {
            if (String.valueOf(i.get("NUMERO_CLIENTE")).equals(cliente)) firmante = i;
            else todos &= "FIRMADO".equals(i.get("ESTADO"));
        }
        if (firmante == null || "FIRMADO".equals(firmante.get("ESTADO"))) throw new Ko("KO_ERROR_NEGOCIO", "SOLICITUD_YA_FIRMADA");
        firmante.put("ESTADO", "FIRMADO");
        if (todos) firma.put("ESTADO", "FIRMADA");
        Map<String, Object> detalle = (Map<String, Object>) firma.get("DETALLE");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("TXT_TITULO", detalle.get("TXT_TITULO"));
        reply.put("TXT_DESCRIPCION", detalle.get("TXT_DESCRIPCION"));
        reply.put("TXT_AVISO", detalle.get("TXT_AVISO"));
        return reply;
    }
}
