/*
 * Stand-in for the bank's OperacionesFrecuentesConsulta command: the customer's frequent operations (data.json "frequentOperations": API_ID, CUENTA, IMPORTE).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.transfers.Registry;

import java.util.Map;

public class OperacionesFrecuentesConsulta implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        return Map.of("OPERACIONES", req.data.list("frequentOperations"));
    }
}
