/*
 * Stand-in for the bank's ConsultaFirmasDiferidas command: the customer's contracts to sign, document requests and
 * case files (data.json "mailbox": signatureRequests, documentRequests, caseFiles) with their nine totals.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.mailbox.Mailbox;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConsultaFirmasDiferidas implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        List<Map<String, Object>> firmas = Mailbox.list(req.data, "signatureRequests");
        List<Map<String, Object>> documentos = Mailbox.list(req.data, "documentRequests");
        int firmasPendientes = 0;
        for (Map<String, Object> f : firmas) if ("PENDIENTE".equals(f.get("ESTADO"))) firmasPendientes++;
        int documentosPendientes = 0;
        for (Map<String, Object> d : documentos) if ("SOLICITADA".equals(d.get("ESTADO"))) documentosPendientes++;
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("SOLICITUDES_FIRMA", Mailbox.summaries(firmas, "DETALLE"));
        reply.put("SOLICITUDES_DOCUMENTACION", Mailbox.summaries(documentos, "DOCUMENTOS", "DOCUMENTOS_ASOCIADOS"));
        reply.put("EXPEDIENTES", Mailbox.summaries(Mailbox.list(req.data, "caseFiles"), "DOCUMENTOS"));
        reply.put("TOTAL_SOLICITUDES", String.valueOf(firmas.size() + documentos.size()));
        reply.put("TOTAL_SOLICITUDES_FIRMAS", String.valueOf(firmas.size()));
        reply.put("TOTAL_SOLICITUDES_DOCUMENTOS", String.valueOf(documentos.size()));
        reply.put("TOTAL_SOLICITUDES_FIRMAS_PENDIENTES", String.valueOf(firmasPendientes));
        reply.put("TOTAL_SOLICITUDES_DOCUMENTOS_PENDIENTES", String.valueOf(documentosPendientes));
        int proximas = 0, validar = 0, firmasCanceladas = 0, documentosCanceladas = 0;
        String limite = java.time.Instant.now().plus(java.time.Duration.ofDays(7)).toString();
        for (Map<String, Object> f : firmas) {
            if ("PENDIENTE".equals(f.get("ESTADO")) && String.valueOf(f.get("FECHA_FIN")).compareTo(limite) < 0) proximas++;
            if ("CANCELADA".equals(f.get("ESTADO"))) firmasCanceladas++;
        }
        for (Map<String, Object> d : documentos) {
            if ("SOLICITADA".equals(d.get("ESTADO")) && String.valueOf(d.get("FECHA_FIN")).compareTo(limite) < 0) proximas++;
            if ("PENDIENTE_VALIDAR".equals(d.get("ESTADO"))) validar++;
            if ("CANCELADA".equals(d.get("ESTADO"))) documentosCanceladas++;
        }
        reply.put("TOTAL_SOLICITUDES_PROXIMAS_CADUCAR", String.valueOf(proximas));
        reply.put("TOTAL_SOLICITUDES_PENDIENTES_VALIDAR", String.valueOf(validar));
        reply.put("TOTAL_SOLICITUDES_FIRMAS_CANCELADAS", String.valueOf(firmasCanceladas));
        reply.put("TOTAL_SOLICITUDES_DOCUMENTOS_CANCELADAS", String.valueOf(documentosCanceladas));
        return reply;
    }
}
