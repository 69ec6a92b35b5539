/*
 * Stand-in for the bank's BeneficiariosDeConfianzaAlta command: adds a trusted beneficiary: an IBAN (CUENTA) not already trusted and a description (DESCRIPCION); answers it with its API_ID.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.transfers.Registry;
import java.util.LinkedHashMap;
import java.util.Map;

public class BeneficiariosDeConfianzaAlta implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> account = Registry.ibanAccount(req.str("CUENTA"));
        for (Map<String, Object> b : req.data.list("beneficiaries")) {
            if (account.get("NUMERO").equals(((Map<?, ?>) b.get("CUENTA")).get("NUMERO"))) {
                throw new Ko("KO_ERROR_NEGOCIO", "BENEFICIARIO_YA_EXISTE");
            }
        }
        String desc = req.str("DESCRIPCION");
        if (desc == null || desc.trim().isEmpty()) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("CUENTA", account);
        entry.put("DESCRIPCION", desc.trim());
        return Registry.add(req.data, "beneficiaries", "API_ID", "BC", entry);
    }
}
