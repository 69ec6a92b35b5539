/*
 * Stand-in for the bank's BloqueoTarjetas command: locks the customer's card TARJETA for MOTIVO (one of the
 * customer's PARAMETROS MOTIVOS_BLOQ_TARJETAS), noting whether a duplicate was asked for (DUPLICADO SI/NO) and NOTAS.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.cards.Cards;

import java.util.List;
import java.util.Map;

public class BloqueoTarjetas implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> card = Cards.card(req);
        @SuppressWarnings("unchecked")
        Map<String, Object> params = (Map<String, Object>) req.data.customer().get("PARAMETROS");
        List<?> reasons = (List<?>) params.get("MOTIVOS_BLOQ_TARJETAS");
        if (!reasons.contains(req.str("MOTIVO"))) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
        card.put("BLOQUEADA", true);
        card.put("RESTRICCION_OPERATORIA", "0");
        card.put("MOTIVO_BLOQUEO", req.str("MOTIVO"));
        card.put("DUPLICADO_PEDIDO", "SI".equals(req.str("DUPLICADO")));
        card.put("NOTAS_BLOQUEO", req.str("NOTAS"));
        return Map.of();
    }
}
