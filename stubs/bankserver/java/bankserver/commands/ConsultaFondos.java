/*
 * Stand-in for the bank's ConsultaFondos command: the customer's investment funds (data.json "funds") with their total in cents and currency.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.investments.Investments;

import java.util.Map;

public class ConsultaFondos implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        return Investments.products(req, "funds", "FONDOS");
    }
}
