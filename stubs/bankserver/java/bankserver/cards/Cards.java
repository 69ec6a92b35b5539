/*
 * Part of the stand-in bank server (see BankServer): what the card commands share. Cards are the entries of
 * data.json "cards" (the TARJETAS of the global position), named by NUMEROTARJETA.
 */
package bankserver.cards;

import bankserver.Ko;
import bankserver.Request;

import java.util.Map;

public class Cards {

    /** The logged-in customer's card that the request names in TARJETA; else a KO. */
    public static Map<String, Object> card(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> card = req.data.find("cards", "NUMEROTARJETA", req.str("TARJETA"));
        if (card == null) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "PRODUCTO_NO_EXISTE");
        }
        return card;
    }

    /** The customer's card TARJETA, when CVV2 is its CVV; else a KO. */
    public static Map<String, Object> cardWithCvv(Request req) throws Ko {
        Map<String, Object> card = card(req);
        if (!String.valueOf(card.get("CVV")).equals(req.str("CVV2"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "DATOS_TARJETA_INCORRECTOS");
        }
        return card;
    }

    /** Switches a card that can be switched ("N" can't) on ("E") or off ("A"); the reply carries the changed card. */
    public static Map<String, Object> turn(Request req, boolean on) throws Ko {
        Map<String, Object> card = card(req);
        if ("N".equalsIgnoreCase(String.valueOf(card.get("OPERACION_ON_OFF")))) {
            throw new Ko("KO_ERROR_NEGOCIO", "TARJETA_NO_APAGABLE");
        }
        card.put("OPERACION_ON_OFF", on ? "E" : "A");
        return Map.of("NUEVA_TARJETA", card);
    }

    /** An amount given as whole units and cents (VALOR, VALOR_CENTIMOS) as cents; a missing or bad one is a KO. */
    public static long cents(Request req, String key) throws Ko {
        try {
            return Long.parseLong(req.str(key + "_CENTIMOS").trim());
        } catch (RuntimeException e) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
    }

    /** Cents as the bank writes amounts: "1.250,00". */
    public static String amount(long cents) {
        String units = String.format(java.util.Locale.GERMANY, "%,d", Math.abs(cents) / 100);
        return (cents < 0 ? "-" : "") + units + String.format(",%02d", Math.abs(cents) % 100);
    }
}
