/*
 * Stand-in for the bank's DesvincularTerminal command: the logged-in customer (PIN) unlinks the device they use;
 * its enrolment ends (data.json "devices" ESTADO BAJA), so it must be provisioned again.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.login.Login;

import java.util.Map;

public class DesvincularTerminal implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        if (!Login.checkPin(req.data, req.str("PIN"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "PIN_INCORRECTO");
        }
        req.device().put("ESTADO", "BAJA");
        return Map.of();
    }
}
