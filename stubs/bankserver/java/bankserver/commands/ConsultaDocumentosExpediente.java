/*
 * Stand-in for the bank's ConsultaDocumentosExpediente command: the documents of the case file NUC_EXP (data.json
 * "mailbox" caseFiles, its DOCUMENTOS), each linked by its full URL to the server's document store ("/docs/...").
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

public class ConsultaDocumentosExpediente implements Command {
    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        for (Map<String, Object> expediente : Mailbox.list(req.data, "caseFiles")) {
            if (String.valueOf(expediente.get("NUC_EXP")).equals(req.str("NUC_EXP")) && "S".equals(expediente.get("DOCS_EXP"))) {
                List<Object> documentos = new ArrayList<>();
                for (Map<String, Object> d : (List<Map<String, Object>>) expediente.get("DOCUMENTOS")) {
                    Map<String, Object> documento = new LinkedHashMap<>(d);
                    documento.put("URL", req.server.url + d.get("URL"));
                    documentos.add(documento);
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("DOCUMENTOS", documentos);
                return reply;
            }
        }
        throw new Ko("KO_ERROR_NEGOCIO", "EXPEDIENTE_SIN_DOCUMENTOS");
    }
}
