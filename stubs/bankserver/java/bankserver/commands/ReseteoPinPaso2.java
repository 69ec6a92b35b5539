/*
 * Stand-in for the bank's ReseteoPinPaso2 command, the second step of a forgotten-PIN reset: the reset ID_SESION of
 * step 1, the SMS code (SECOND_FACTOR) and one of the customer's cards (its last four digits NUMEROTARJETA, CVV,
 * CADUCIDAD as MMYY). The bank then gives the customer a new PIN (sent by SMS) and unblocks it.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.util.Map;

public class ReseteoPinPaso2 implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> customer = req.data.customer();
        @SuppressWarnings("unchecked")
        Map<String, Object> reset = (Map<String, Object>) customer.get("RESETEO_PIN");
        if (reset == null || !reset.get("ID_SESION").equals(req.str("ID_SESION")) || !reset.get("NACTIVA").equals(req.str("NACTIVA"))) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
        if (!String.valueOf(customer.get("SMS_OTP")).equals(req.str("SECOND_FACTOR"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "CODIGO_SMS_INCORRECTO");
        }
        boolean cardMatches = false;
        for (Map<String, Object> card : req.data.list("cards")) {
            String number = String.valueOf(card.get("NUMEROTARJETA"));
            String expiry = String.valueOf(card.get("CADUCIDAD")).replaceAll("\\D", "");
            cardMatches |= req.str("NUMEROTARJETA") != null && req.str("NUMEROTARJETA").length() == 4 && number.endsWith(req.str("NUMEROTARJETA"))
                && String.valueOf(card.get("CVV")).equals(req.str("CVV")) && expiry.equals(req.str("CADUCIDAD"));
        }
        if (!cardMatches) {
            throw new Ko("KO_ERROR_NEGOCIO", "DATOS_TARJETA_INCORRECTOS");
        }
        String pin;
        do {
            pin = String.format("%04d", req.server.random.nextInt(10000));
        } while (pin.equals(customer.get("PIN")));
        customer.put("PIN", pin);
        customer.put("FALLOS_PIN", 0);
        customer.remove("RESETEO_PIN");
        return Map.of();
    }
}
