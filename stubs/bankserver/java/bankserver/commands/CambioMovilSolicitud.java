/*
 * Stand-in for the bank's CambioMovilSolicitud command: takes the new mobile number (PREFIJO, TELEFONO), keeps it
 * pending with how its code is given (FORMA_AUTENTICACION S by SMS, A by a call) and answers the
 * IDENTIFICADOR_VALIDACION to confirm it with (CambioMovilConfirmacion).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CambioMovilSolicitud implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        String numero = req.str("TELEFONO");
        if (numero == null || !numero.matches("\\d{6,15}") || req.str("PREFIJO") == null) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "PARAMETRO_NO_VALIDO");
        }
        Map<String, Object> pendiente = new LinkedHashMap<>();
        pendiente.put("IDENTIFICADOR_VALIDACION", UUID.randomUUID().toString());
        pendiente.put("PREFIJO", req.str("PREFIJO"));
        pendiente.put("NUMERO", numero);
        pendiente.put("FORMA_AUTENTICACION", req.str("FORMA_AUTENTICACION"));
        req.data.section("profile").put("MOVIL_PENDIENTE", pendiente);
        return Map.of("IDENTIFICADOR_VALIDACION", pendiente.get("IDENTIFICADOR_VALIDACION"));
    }
}
