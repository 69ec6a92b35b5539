/*
 * Stand-in for the bank's SegurosOnOffBorrarSeguro command: cancels an on/off policy (NUC) of the customer; it leaves
 * the flat-rate plan NUC_TARIFA_PLANA too.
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

public class SegurosOnOffBorrarSeguro implements Command {
    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> section = Insurance.section(req);
        Insurance.onOff(req, req.str("NUC"));
        Map<String, Object> policy = Insurance.policy(req, req.str("NUC"));
        Map<String, Object> plan = TarifaPlana.plan(req, req.str("NUC_TARIFA_PLANA"));
        if (plan != null && plan.get("SEGUROS") instanceof List) {
            ((List<Map<String, Object>>) plan.get("SEGUROS")).removeIf(s -> policy.get("NUC").equals(s.get("NUC")));
        }
        Insurance.list(section, "SEGUROS").remove(policy);
        Insurance.map(section, "ONOFF").remove(policy.get("NUC"));
        return new LinkedHashMap<>();
    }
}
