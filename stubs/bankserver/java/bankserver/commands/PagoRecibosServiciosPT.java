/*
 * Stand-in for the bank's PagoRecibosServiciosPT command: payment of a service bill: entity (CODIGO_ENTIDAD, 5 digits) and reference (REFERENCIA, 9 digits).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.transfers.BillPayment;
import java.util.Map;

public class PagoRecibosServiciosPT implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        BillPayment.digits(req, "CODIGO_ENTIDAD", 5, 5);
        return BillPayment.pay(req, req.str("CODIGO_ENTIDAD") + "/" + BillPayment.digits(req, "REFERENCIA", 9, 9));
    }
}
