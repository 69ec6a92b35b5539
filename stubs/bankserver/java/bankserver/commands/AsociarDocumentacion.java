/*
 * Stand-in for the bank's AsociarDocumentacion command: attaches the uploaded files (DOCUMENTOS: ID from the upload
 * URL, TIPO, SECUENCIA, ELIMINAR S for one to drop) to the document request API_ID, which then waits for validation.
 * The texts are data.json "messages" DOCUMENTACION_RECIBIDA (its text takes the number of documents) and
 * DOCUMENTACION_POR_VALIDAR.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.mailbox.Mailbox;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AsociarDocumentacion implements Command {
    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> solicitud = Mailbox.find(req.data, "documentRequests", req.str("API_ID"), "SOLICITUD_NO_EXISTE");
        List<Object> documentos = req.params.get("DOCUMENTOS") instanceof List ? (List<Object>) req.params.get("DOCUMENTOS") : List.of();
        List<Object> asociados = new ArrayList<>();
        for (Object o : documentos) {
            Map<String, Object> d = (Map<String, Object>) o;
            if ("S".equals(d.get("ELIMINAR"))) continue;
            boolean subido = false;
            for (Map<String, Object> u : Mailbox.list(req.data, "uploads")) subido |= String.valueOf(u.get("ID")).equals(d.get("ID"));
            if (!subido) throw new Ko("KO_ERROR_NEGOCIO", "DOCUMENTO_NO_SUBIDO");
            asociados.add(d);
        }
        if (asociados.isEmpty()) throw new Ko("KO_ERROR_NEGOCIO", "SIN_DOCUMENTOS");
        solicitud.put("DOCUMENTOS_ASOCIADOS", asociados);
        solicitud.put("ESTADO", "PENDIENTE_VALIDAR");
        Map<String, Object> reply = new LinkedHashMap<>();
        Map<String, Object> recibida = req.data.message("DOCUMENTACION_RECIBIDA");
        reply.put("TXT_TITULO", recibida.get("title"));
        reply.put("TXT_DESCRIPCION", String.format(String.valueOf(recibida.get("text")), asociados.size()));
        reply.put("TXT_AVISO", req.data.message("DOCUMENTACION_POR_VALIDAR").get("text"));
        reply.put("TXT_INFO", "");
        return reply;
    }
}
