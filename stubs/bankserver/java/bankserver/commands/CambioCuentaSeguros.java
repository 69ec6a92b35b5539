/*
 * Stand-in for the bank's CambioCuentaSeguros command: moves a policy's direct debit (API_ID) to another of the
 * customer's accounts (IBAN_CUENTA_ASOCIADA) in data.json "insurance".
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;

import java.util.Map;

public class CambioCuentaSeguros implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> policy = Insurance.policy(req, req.str("API_ID"));
        Insurance.allowed(policy, "CAMBIO_CUENTA");
        String iban = req.str("IBAN_CUENTA_ASOCIADA");
        if (iban == null || iban.isEmpty() || iban.equals(policy.get("IBAN_CUENTA_ASOCIADA"))) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "CUENTA_NO_VALIDA");
        }
        policy.put("IBAN_CUENTA_ASOCIADA", iban);
        return Insurance.popup(req, "SEGURO_CUENTA_CAMBIADA");
    }
}
