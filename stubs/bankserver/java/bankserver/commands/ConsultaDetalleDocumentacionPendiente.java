/*
 * Stand-in for the bank's ConsultaDetalleDocumentacionPendiente command: a document request (API_ID) with the
 * documents it asks for, their items and upload paths, and the upload limits.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.mailbox.Mailbox;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConsultaDetalleDocumentacionPendiente implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> solicitud = Mailbox.find(req.data, "documentRequests", req.str("API_ID"), "SOLICITUD_NO_EXISTE");
        Map<String, Object> cabecera = Mailbox.summary(solicitud, "DOCUMENTOS", "DOCUMENTOS_ASOCIADOS");
        cabecera.put("EDITABLE", "SOLICITADA".equals(solicitud.get("ESTADO")) ? "S" : "N");
        cabecera.put("URL_UPLOAD_MULTIPLE", "/multipart");
        cabecera.put("TAM_MAX_FICHERO", String.valueOf(req.data.section("mailbox").get("maxUploadBytes")));
        cabecera.put("TAM_MAX_TOTAL_UPLOAD", String.valueOf(req.data.section("mailbox").get("maxUploadBytes")));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("VERSION_DOCUMENTOS", "1");
        reply.put("SOLICITUD_DOCUMENTACION", cabecera);
        reply.put("DOCUMENTOS", solicitud.get("DOCUMENTOS"));
        return reply;
    }
}
