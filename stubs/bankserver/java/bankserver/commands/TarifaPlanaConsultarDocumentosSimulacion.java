/*
 * Stand-in for the bank's TarifaPlanaConsultarDocumentosSimulacion command: the link of the summary document of a
 * flat-rate simulation (ID_SIMULACION) or of the current plan (NUC_TARIFA_PLANA).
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

public class TarifaPlanaConsultarDocumentosSimulacion implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        String id = req.str("ID_SIMULACION");
        String name = id != null && !id.isEmpty() ? TarifaPlana.simulation(req, id).get("ID_SIMULACION").toString()
                : TarifaPlana.plan(req, req.str("NUC_TARIFA_PLANA")) != null ? req.str("NUC_TARIFA_PLANA") : null;
        if (name == null) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("URL_DOCUMENTO", TarifaPlana.document(req, "simulacion-" + name));
        return reply;
    }
}
