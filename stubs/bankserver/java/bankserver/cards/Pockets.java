/*
 * Part of the stand-in bank server (see BankServer): what the multipocket card commands share. A multipocket card
 * (MULTIBOLSILLO "S") lists its pockets in BOLSILLOS (BOLSILLO id, FORMA_PAGO, PLAZOS_COMPRAS..., PORCENTAJE_COMISION);
 * each of its movements (data.json "cardMovements") sits in one pocket (NUM_REF_EXT) and says what may be done with
 * it (IND_CAMB_BOLS, IND_CAMB_PLAZ, IND_MOV_AMORT).
 */
package bankserver.cards;

import bankserver.Ko;
import bankserver.Request;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

public class Pockets {

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> of(Map<String, Object> card) throws Ko {
        Object pockets = card.get("BOLSILLOS");
        if (!"S".equals(card.get("MULTIBOLSILLO")) || pockets == null) {
            throw new Ko("KO_ERROR_NEGOCIO", "TARJETA_NO_MULTIBOLSILLO");
        }
        return (List<Map<String, Object>>) pockets;
    }

    public static Map<String, Object> pocket(Map<String, Object> card, String id) throws Ko {
        for (Map<String, Object> p : of(card)) {
            if (String.valueOf(p.get("BOLSILLO")).equals(id)) {
                return p;
            }
        }
        throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
    }

    /** The movement of the request's card (NUM_EXTRACTO, NUM_MOVIMIENTO) whose indicator [flag] is "S"; else a KO. */
    public static Map<String, Object> movement(Request req, Map<String, Object> card, String flag) throws Ko {
        for (Map<String, Object> m : req.data.list("cardMovements")) {
            if (String.valueOf(card.get("NUMEROTARJETA")).equals(m.get("TARJETA"))
                && String.valueOf(m.get("NUM_EXTRACTO")).equals(req.str("NUM_EXTRACTO"))
                && String.valueOf(m.get("NUM_MOVIMIENTO")).equals(req.str("NUM_MOVIMIENTO"))) {
                if (!"S".equals(m.get(flag))) {
                    throw new Ko("KO_ERROR_NEGOCIO", "OPERACION_MOVIMIENTO_NO_PERMITIDA");
                }
                return m;
            }
        }
        throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
    }

    /** NUM_PLAZOS when [pocket] pays in instalments (FORMA_PAGO 9): one of its PLAZOS_COMPRAS; else 0. */
    public static int instalments(Request req, Map<String, Object> pocket) throws Ko {
        if (!Integer.valueOf(9).equals(pocket.get("FORMA_PAGO"))) {
            return 0;
        }
        List<?> allowed = (List<?>) pocket.get("PLAZOS_COMPRAS");
        for (Object n : allowed) {
            if (String.valueOf(n).equals(req.str("NUM_PLAZOS"))) {
                return Integer.parseInt(req.str("NUM_PLAZOS"));
            }
        }
        throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
    }

    /**
     * The commission of paying [movement] from [pocket] in the instalments asked (NUM_PLAZOS), under the keys the app
     * reads: the pocket's PORCENTAJE_COMISION of the movement's pending amount; none without instalments.
     */
    public static Map<String, Object> commission(Request req, Map<String, Object> movement, Map<String, Object> pocket)
            throws Ko {
        String percentage = String.valueOf(pocket.getOrDefault("PORCENTAJE_COMISION", "0,00"));
        long commission = instalments(req, pocket) == 0 ? 0 : new BigDecimal(String.valueOf(movement.get("IMPORTE_PENDIENTE_CENTIMOS")))
            .multiply(new BigDecimal(percentage.replace(',', '.'))).divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP).longValue();
        return Map.of("COMISION", Cards.amount(commission),
            "PORCENTAJE_COMISION", percentage,
            "TIPO_INTERES_ANUAL", pocket.getOrDefault("TIPO_INTERES_ANUAL", "0,00"));
    }

    /** The reply of a change done: the popup texts of data.json "messages" [key]. */
    public static Map<String, Object> done(Request req, String key) {
        Map<String, Object> message = req.data.message(key);
        return Map.of("POPUP_TITULO", message.get("title"), "POPUP_TEXTO", message.get("text"));
    }

    /** An amount as the user typed it ("12,50" or "12.50") in cents; else a KO. */
    public static long cents(String amount) throws Ko {
        try {
            return new BigDecimal(amount.trim().replace(".", "").replace(',', '.')).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
    }
}
