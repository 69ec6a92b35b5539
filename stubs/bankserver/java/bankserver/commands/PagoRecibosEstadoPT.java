/*
 * Stand-in for the bank's PagoRecibosEstadoPT command: payment to the State: its reference (REFERENCIA, 15 digits).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.transfers.BillPayment;
import java.util.Map;

public class PagoRecibosEstadoPT implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        return BillPayment.pay(req, BillPayment.digits(req, "REFERENCIA", 15, 15));
    }
}
