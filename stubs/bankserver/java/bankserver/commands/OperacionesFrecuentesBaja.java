/*
 * Stand-in for the bank's OperacionesFrecuentesBaja command: deletes the frequent operation API_ID.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.transfers.Registry;

import java.util.Map;

public class OperacionesFrecuentesBaja implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        req.data.list("frequentOperations").remove(Registry.find(req.data, "frequentOperations", "API_ID", req.str("API_ID"), "OPERACION_FRECUENTE_NO_EXISTE"));
        return Map.of();
    }
}
