/*
 * Stand-in for the bank's ListarOperadorasPT command: the phone operators and their operation types (data.json "operators").
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.util.Map;

public class ListarOperadorasPT implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        return Map.of("OPERADORAS", req.data.list("operators"));
    }
}
