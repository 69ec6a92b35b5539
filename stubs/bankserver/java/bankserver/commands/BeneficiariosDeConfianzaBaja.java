/*
 * Stand-in for the bank's BeneficiariosDeConfianzaBaja command: deletes the trusted beneficiary API_ID.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.transfers.Registry;

import java.util.Map;

public class BeneficiariosDeConfianzaBaja implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        req.data.list("beneficiaries").remove(Registry.find(req.data, "beneficiaries", "API_ID", req.str("API_ID"), "BENEFICIARIO_NO_EXISTE"));
        return Map.of();
    }
}
