/*
 * Stand-in for the bank's OperacionesFrecuentesAlta command: adds a frequent operation: an IBAN (CUENTA) and an amount (IMPORTE_CENTIMOS) in the customer's currency; answers it with its API_ID.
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
        amount.put("MONEDA", "EUR");
        amount.put("CODIGO_MONEDA", "978");
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("CUENTA", account);
        entry.put("IMPORTE", amount);
        return Registry.add(req.data, "frequentOperations", "API_ID", "OF", entry);
    }
}
