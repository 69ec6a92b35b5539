/*
 * Stand-in for the bank's RechazarRecibo command: rejects a receipt of a direct debit (if ALLOW_RECHAZAR): it becomes rejected (R).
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

public class RechazarRecibo implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        return Investments.receiptOperation(req, "ALLOW_RECHAZAR", "R", "RECIBO_RECHAZADO");
    }
}
