/*
 * Stand-in for the bank's ModificarAliasCuenta command: after checking the customer's PIN, sets the alias and the
 * visibility of each account in CUENTAS (NUMEROCUENTA, ALIAS, VISIBLE) in data.json "accounts".
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.login.Login;

import java.util.List;
import java.util.Map;

public class ModificarAliasCuenta implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        if (!Login.checkPin(req.data, req.str("PIN"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "PIN_INCORRECTO");
        }
        Object changes = req.params.get("CUENTAS");
        if (!(changes instanceof List) || ((List<?>) changes).isEmpty()) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
        for (Object o : (List<?>) changes) {
            Map<?, ?> change = (Map<?, ?>) o;
            Object alias = change.get("ALIAS");
            if (req.data.find("accounts", "NUMEROCUENTA", change.get("NUMEROCUENTA")) == null
                    || alias == null || alias.toString().trim().isEmpty()) {
                throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
            }
        }
        for (Object o : (List<?>) changes) {
            Map<?, ?> change = (Map<?, ?>) o;
            Map<String, Object> account = req.data.find("accounts", "NUMEROCUENTA", change.get("NUMEROCUENTA"));
            account.put("ALIASCUENTA", change.get("ALIAS").toString());
            account.put("VISIBLE", !Boolean.FALSE.equals(change.get("VISIBLE")));
        }
        return Map.of();
    }
}
