/*
 * Stand-in for the bank's PagoRecibosTelefonoPT command: a phone top-up: operator and operation type of data.json "operators", phone number (TELEFONO, 9 digits).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.transfers.BillPayment;
import java.util.Map;

public class PagoRecibosTelefonoPT implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        BillPayment.operator(req);
        return BillPayment.pay(req, req.str("CODIGO_OPERADORA") + "/" + BillPayment.digits(req, "TELEFONO", 9, 9));
    }
}
