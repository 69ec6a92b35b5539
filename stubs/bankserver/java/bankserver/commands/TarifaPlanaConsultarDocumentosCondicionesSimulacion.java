/*
 * Stand-in for the bank's TarifaPlanaConsultarDocumentosCondicionesSimulacion command: the documents to accept before
 * a flat-rate simulation (ID_SIMULACION) is contracted with its debit account (IBAN): the contract and one
 * change-of-account document per included policy debited elsewhere.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;
import bankserver.insurance.TarifaPlana;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TarifaPlanaConsultarDocumentosCondicionesSimulacion implements Command {
    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> sim = TarifaPlana.simulation(req, req.str("ID_SIMULACION"));
        String iban = req.str("IBAN");
        if (iban == null || iban.isEmpty()) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "CUENTA_NO_VALIDA");
        }
        sim.put("IBAN", iban);
        List<Map<String, Object>> docs = new ArrayList<>();
        Map<String, Object> contrato = new LinkedHashMap<>();
        contrato.put("TIPO_DOCUMENTO", "CONTRATO");
        contrato.put("NUC", "");
        contrato.put("URL_DOCUMENTO", TarifaPlana.document(req, "contrato-" + sim.get("ID_SIMULACION")));
        docs.add(contrato);
        for (Map<String, Object> s : (List<Map<String, Object>>) sim.get("SEGUROS")) {
            if (!iban.equals(Insurance.policy(req, (String) s.get("NUC")).get("IBAN_CUENTA_ASOCIADA"))) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("TIPO_DOCUMENTO", "CAMBIO_CUENTA");
                d.put("NUC", s.get("NUC"));
                d.put("URL_DOCUMENTO", TarifaPlana.document(req, "cambio-cuenta-" + s.get("NUC")));
                docs.add(d);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("DOCUMENTOS", docs);
        return reply;
    }
}
