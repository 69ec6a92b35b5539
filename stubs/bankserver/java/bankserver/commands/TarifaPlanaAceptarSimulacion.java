/*
 * Stand-in for the bank's TarifaPlanaAceptarSimulacion command: contracts a flat-rate simulation (ID_SIMULACION) as a
 * new plan or as the new terms of the plan NUC_TARIFA_PLANA; its policies join the plan and, for a new plan, are
 * debited from the simulation's account. A new plan, titled by data.json "messages" TARIFA_PLANA_NUEVA, is
 * "EN_ESTUDIO" until the insurer accepts it.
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

public class TarifaPlanaAceptarSimulacion implements Command {
    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> sim = TarifaPlana.simulation(req, req.str("ID_SIMULACION"));
        Map<String, Object> plan = TarifaPlana.plan(req, req.str("NUC_TARIFA_PLANA"));
        Map<String, Object> section = Insurance.section(req);
        String estado = plan == null ? "EN_ESTUDIO" : "ACEPTADA";
        if (plan == null) {
            plan = new LinkedHashMap<>();
            plan.put("NUC", "TP" + (Insurance.list(section, "TARIFAS_PLANAS").size() + 1));
            plan.put("TITULO", req.data.message("TARIFA_PLANA_NUEVA").get("title"));
            plan.put("TIPO_PRODUCTO", "TARIFA_PLANA");
            plan.put("IBAN_CUENTA_ASOCIADA", sim.getOrDefault("IBAN", ""));
            Insurance.list(section, "TARIFAS_PLANAS").add(plan);
        }
        plan.put("ESTADO", estado);
        plan.put("PRIMA_MENSUAL_ACTUAL", sim.get("CUOTA_MENSUAL"));
        plan.put("POCENTAJE_BONIFICACION", sim.get("POCENTAJE_BONIFICACION"));
        plan.put("FECHA_PROXIMA_CUOTA", sim.get("FECHA_PROXIMA_CUOTA"));
        plan.put("SEGUROS", sim.get("SEGUROS"));
        for (Map<String, Object> s : (List<Map<String, Object>>) sim.get("SEGUROS")) {
            Insurance.policy(req, (String) s.get("NUC")).put("NUC_TARIFA_PLANA", plan.get("NUC"));
        }
        Insurance.map(section, "SIMULACIONES").remove(req.str("ID_SIMULACION"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ESTADO", estado);
        return reply;
    }
}
