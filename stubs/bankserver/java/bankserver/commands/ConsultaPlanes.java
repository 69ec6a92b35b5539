/*
 * Stand-in for the bank's ConsultaPlanes command: the customer's investment plans (data.json "plans") with their total in cents and currency.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.investments.Investments;

import java.util.Map;

public class ConsultaPlanes implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        return Investments.products(req, "plans", "PLANES");
    }
}
