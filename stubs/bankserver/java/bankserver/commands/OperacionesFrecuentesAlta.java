/*
 * Stand-in for the bank's OperacionesFrecuentesAlta command: adds a frequent operation: an IBAN (CUENTA) and an amount (IMPORTE_CENTIMOS) in the customer's currency (that of their first account: MONEDA,
 * MONEDA_HOST); answers it with its API_ID.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.transfers.Registry;
import bankserver.transfers.Transfers;
import java.util.LinkedHashMap;
import java.util.Map;

public class OperacionesFrecuentesAlta implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> account = Registry.ibanAccount(req.str("CUENTA"));
        long cents = Transfers.amount(req);
        Map<String, Object> amount = new LinkedHashMap<>();
        amount.put("IMPORTE", Transfers.text(cents));
        amount.put("IMPORTE_CENTIMOS", cents);
        Map<String, Object> own = req.data.list("accounts").get(0);
        amount.put("MONEDA", own.get("MONEDA"));
        amount.put("CODIGO_MONEDA", own.get("MONEDA_HOST"));
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("CUENTA", account);
        entry.put("IMPORTE", amount);
        return Registry.add(req.data, "frequentOperations", "API_ID", "OF", entry);
    }
}
