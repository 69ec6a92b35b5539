/*
 * Stand-in for the bank's PosicionGlobal command: the logged-in customer's global position (products, settings),
 * after checking their PIN.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.login.Login;

import java.util.Map;

public class PosicionGlobal implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        if (!Login.checkPin(req.data, req.str("PIN"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "PIN_INCORRECTO");
        }
        return Login.globalPosition(req.data);
    }
}
