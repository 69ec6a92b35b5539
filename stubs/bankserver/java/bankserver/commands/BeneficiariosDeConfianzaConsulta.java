/*
 * Stand-in for the bank's BeneficiariosDeConfianzaConsulta command: the customer's trusted beneficiaries (data.json "beneficiaries": API_ID, CUENTA, DESCRIPCION).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.transfers.Registry;

import java.util.Map;

public class BeneficiariosDeConfianzaConsulta implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        return Map.of("BENEFICIARIOS", req.data.list("beneficiaries"));
    }
}
