/*
 * Stand-in for the bank's CambioEmailConfirmacion command: with the pending address (EMAIL) and the customer's code
 * (CODIGO_VALIDACION), the profile's e-mail becomes that address, validated; without a new one pending, the
 * profile's own e-mail while it is not validated (its code was sent when it was given).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.profile.Profile;

import java.util.Map;

public class CambioEmailConfirmacion implements Command {
    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> email = (Map<String, Object>) Profile.ficha(req).get("EMAIL");
        Object pendiente = req.data.section("profile").get("EMAIL_PENDIENTE");
        if (pendiente == null && "N".equals(email.get("VALIDADO"))) {
            pendiente = email.get("DIRECCION");
        }
        if (pendiente == null || !pendiente.equals(req.str("EMAIL"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "SOLICITUD_NO_EXISTE");
        }
        if (!Profile.codigo(req).equals(req.str("CODIGO_VALIDACION"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "CODIGO_SMS_INCORRECTO");
        }
        email.put("DIRECCION", pendiente);
        email.put("VALIDADO", "S");
        req.data.section("profile").remove("EMAIL_PENDIENTE");
        return Map.of();
    }
}
