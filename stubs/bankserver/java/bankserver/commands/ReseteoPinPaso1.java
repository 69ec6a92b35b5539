/*
 * Stand-in for the bank's ReseteoPinPaso1 command, the first step of a forgotten-PIN reset: from an enrolled device
 * (after its challenge) NACTIVA names that device; from a device not enrolled (PIN-reset URL) NACTIVA is the
 * customer's activation card number and MSISDN their mobile number. Opens a reset (ID_SESION) that step 2 completes
 * with the card's data and the SMS code.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReseteoPinPaso1 implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> customer = req.data.customer();
        String nactiva = req.str("NACTIVA");
        boolean known;
        if (req.session != null) {
            known = String.valueOf(req.device().get("NACTIVA")).equals(nactiva);
        } else {
            String phone = String.valueOf(customer.get("MOVIL")).replaceAll("\\D", "");
            String given = req.str("MSISDN") == null ? "" : req.str("MSISDN").replaceAll("\\D", "");
            known = String.valueOf(customer.get("TARJETA_ACTIVACION")).equals(nactiva) && given.length() >= 9 && phone.endsWith(given);
        }
        if (!known) {
            throw new Ko("KO_ERROR_NEGOCIO", "DATOS_ACCESO_INCORRECTOS");
        }
        Map<String, Object> reset = new LinkedHashMap<>();
        reset.put("ID_SESION", String.format("%016x", req.server.random.nextLong()));
        reset.put("NACTIVA", nactiva);
        customer.put("RESETEO_PIN", reset);
        return Map.of("ID_SESION", reset.get("ID_SESION"));
    }
}
