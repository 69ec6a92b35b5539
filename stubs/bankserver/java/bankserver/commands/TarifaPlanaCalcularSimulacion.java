/*
 * Stand-in for the bank's TarifaPlanaCalcularSimulacion command: the monthly fee of a flat-rate plan (new, or
 * NUC_TARIFA_PLANA) for the policies in LISTA_NUCS_SEGUROS (see TarifaPlana for the rule).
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

public class TarifaPlanaCalcularSimulacion implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        Object nucs = req.params.get("LISTA_NUCS_SEGUROS");
        return TarifaPlana.simulate(req, req.str("NUC_TARIFA_PLANA"), nucs instanceof List ? (List<?>) nucs : null);
    }
}
