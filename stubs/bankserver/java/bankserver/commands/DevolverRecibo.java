/*
 * Stand-in for the bank's DevolverRecibo command: returns a receipt of a direct debit (if ALLOW_DEVOLVER): it becomes returned (D).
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

public class DevolverRecibo implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        return Investments.receiptOperation(req, "ALLOW_DEVOLVER", "D", "RECIBO_DEVUELTO");
    }
}
