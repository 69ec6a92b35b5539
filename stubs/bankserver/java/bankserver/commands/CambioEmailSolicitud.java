/*
 * Stand-in for the bank's CambioEmailSolicitud command: keeps the new e-mail address (EMAIL) pending until it is
 * confirmed with the code sent to it (CambioEmailConfirmacion); REENVIO S sends the code again.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.util.Map;

public class CambioEmailSolicitud implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        String email = req.str("EMAIL");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "PARAMETRO_NO_VALIDO");
        }
        req.data.section("profile").put("EMAIL_PENDIENTE", email);
        return Map.of();
    }
}
