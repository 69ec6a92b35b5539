/*
 * Stand-in for the bank's CambiarPIN command: the logged-in customer changes their PIN (PIN, the current one) to
 * NEW_PIN (digits only, not the current one); a change the bank demanded is then done.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.login.Login;

import java.util.Map;

public class CambiarPIN implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        if (!Login.checkPin(req.data, req.str("PIN"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "PIN_INCORRECTO");
        }
        String pin = req.str("NEW_PIN");
        if (pin == null || !pin.matches("\\d{4,6}") || pin.equals(req.str("PIN"))) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
        req.data.customer().put("PIN", pin);
        req.data.customer().put("CAMBIO_PIN_OBLIGATORIO", false);
        return Map.of();
    }
}
