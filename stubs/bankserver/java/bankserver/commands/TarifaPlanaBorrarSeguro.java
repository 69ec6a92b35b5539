/*
 * Stand-in for the bank's TarifaPlanaBorrarSeguro command: takes a policy (NUC) out of the flat-rate plan
 * NUC_TARIFA_PLANA.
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

public class TarifaPlanaBorrarSeguro implements Command {
    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> plan = TarifaPlana.plan(req, req.str("NUC_TARIFA_PLANA"));
        Map<String, Object> policy = Insurance.policy(req, req.str("NUC"));
        if (plan == null || !plan.get("NUC").equals(policy.get("NUC_TARIFA_PLANA"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "SEGURO_NO_EXISTE");
        }
        policy.put("NUC_TARIFA_PLANA", "");
        Object seguros = plan.get("SEGUROS");
        if (seguros instanceof List) {
            ((List<Map<String, Object>>) seguros).removeIf(s -> policy.get("NUC").equals(s.get("NUC")));
        }
        return new LinkedHashMap<>();
    }
}
