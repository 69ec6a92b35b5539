/*
 * Stand-in for the bank's SegurosOnOffAceptarSimulacion command: contracts an on/off simulation (ID_SIMULACION): the
 * customer gets the policy of data.json "insurance" CONTRATACION_ONOFF POLIZA, switched off, debited from the
 * simulation's account.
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

public class SegurosOnOffAceptarSimulacion implements Command {
    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> section = Insurance.section(req);
        Object sim = Insurance.map(section, "SIMULACIONES").remove(req.str("ID_SIMULACION"));
        if (!(sim instanceof Map) || !((Map<String, Object>) sim).containsKey("IBAN")) {
            throw new Ko("KO_ERROR_NEGOCIO", "SIMULACION_NO_EXISTE");
        }
        Map<String, Object> poliza = null;
        for (Object p : Insurance.map(section, "CONTRATACION_ONOFF").values()) {
            if (p instanceof Map && ((Map<String, Object>) p).get("POLIZA") instanceof Map) {
                poliza = new LinkedHashMap<>((Map<String, Object>) ((Map<String, Object>) p).get("POLIZA"));
            }
        }
        if (poliza == null) {
            throw new Ko("KO_ERROR_NEGOCIO", "SEGURO_NO_DISPONIBLE");
        }
        String nuc = "01" + String.format("%08d", Insurance.list(section, "SEGUROS").size() + 1);
        poliza.put("NUC", nuc);
        poliza.put("API_ID", "SEG-ONF-" + nuc);
        poliza.put("IBAN_CUENTA_ASOCIADA", ((Map<String, Object>) sim).get("IBAN"));
        poliza.put("NUC_TARIFA_PLANA", ((Map<String, Object>) sim).get("NUC_TARIFA_PLANA"));
        Insurance.list(section, "SEGUROS").add(poliza);
        Insurance.map(Insurance.map(section, "ONOFF"), nuc).put("TIPO_BENEFICIARIOS", "LEGALES");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ESTADO", "CONTRATADO");
        reply.put("NUC_SEGURO_ONOFF", nuc);
        return reply;
    }
}
