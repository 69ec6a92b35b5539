/*
 * Stand-in for the bank's PagarReciboDomiciliado command: pays a pending receipt of a direct debit (if ALLOW_COBRAR): it becomes settled (L).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.investments.Investments;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PagarReciboDomiciliado implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        return Investments.receiptOperation(req, "ALLOW_COBRAR", "L", "RECIBO_PAGADO");
    }
}
