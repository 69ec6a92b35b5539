/*
 * Stand-in for the bank's CambioMovilConfirmacion command: with the IDENTIFICADOR_VALIDACION of the pending change
 * and the customer's code (CODIGO_VALIDACION), the profile's phone becomes the new, validated number.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.profile.Profile;

import java.util.Map;

public class CambioMovilConfirmacion implements Command {
    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> pendiente = Profile.part(req, "MOVIL_PENDIENTE");
        if (pendiente == null || !pendiente.get("IDENTIFICADOR_VALIDACION").equals(req.str("IDENTIFICADOR_VALIDACION"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "SOLICITUD_NO_EXISTE");
        }
        if (!Profile.codigo(req).equals(req.str("CODIGO_VALIDACION"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "CODIGO_SMS_INCORRECTO");
        }
        Map<String, Object> telefono = (Map<String, Object>) Profile.ficha(req).get("TELEFONO");
        telefono.put("PREFIJO", pendiente.get("PREFIJO"));
        telefono.put("NUMERO", pendiente.get("NUMERO"));
        telefono.put("VALIDADO", "S");
        req.data.section("profile").remove("MOVIL_PENDIENTE");
        return Map.of();
    }
}
