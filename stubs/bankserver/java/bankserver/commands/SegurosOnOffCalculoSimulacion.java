/*
 * Stand-in for the bank's SegurosOnOffCalculoSimulacion command: simulates the purchase of the offered on/off policy
 * debited from one of the customer's accounts (IBAN), joining the flat-rate plan NUC_TARIFA_PLANA when given; answers
 * the documents to accept.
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

public class SegurosOnOffCalculoSimulacion implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> section = Insurance.section(req);
        String iban = req.str("IBAN");
        if (iban == null || iban.isEmpty() || req.data.find("accounts", "IBAN", iban) == null) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "CUENTA_NO_VALIDA");
        }
        String plan = req.str("NUC_TARIFA_PLANA");
        TarifaPlana.plan(req, plan);
        Map<String, Object> simulaciones = Insurance.map(section, "SIMULACIONES");
        String id = "OO-" + (simulaciones.size() + 1);
        Map<String, Object> sim = new LinkedHashMap<>();
        sim.put("IBAN", iban);
        sim.put("NUC_TARIFA_PLANA", plan == null ? "" : plan);
        simulaciones.put(id, sim);
        List<Map<String, Object>> docs = new ArrayList<>();
        List<String> tipos = new ArrayList<>(List.of("FICHA_PRODUCTO", "NOTA_INFORMATIVA_MEDIADOR", "NOTA_INFORMATIVA_COMPANIA",
                "CONDICIONES_GENERALES_POLIZA", "CONDICIONES_PARTICULARES_POLIZA"));
        if (plan != null && !plan.isEmpty()) {
            tipos.add("SOLICITUD_ADHESION_TARIFA_PLANA");
        }
        for (String tipo : tipos) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("TIPO_DOCUMENTO", tipo);
            d.put("DESCRIPCION", tipo.replace('_', ' ').toLowerCase());
            d.put("NUC", "");
            d.put("URL", TarifaPlana.document(req, id + "-" + tipo.toLowerCase()));
            docs.add(d);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ID_SIMULACION", id);
        reply.put("DOCUMENTOS", docs);
        return reply;
    }
}
