/*
 * Stand-in for the bank's SegurosOnOffInicioContratacion command: the texts of the purchase of an on/off policy of a
 * type (TIPO) offered in data.json "insurance" OFRECER_SEGUROS_ON_OFF, from its CONTRATACION_ONOFF entry.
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

public class SegurosOnOffInicioContratacion implements Command {
    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Request req) throws Ko {
        Object producto = Insurance.map(Insurance.section(req), "CONTRATACION_ONOFF").get(req.str("TIPO"));
        if (!(producto instanceof Map)) {
            throw new Ko("KO_ERROR_NEGOCIO", "SEGURO_NO_DISPONIBLE");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("SEGUROS", ((Map<String, Object>) producto).get("SEGUROS"));
        reply.put("TARIFA_PLANA", ((Map<String, Object>) producto).get("TARIFA_PLANA"));
        return reply;
    }
}
