/*
 * Stand-in for the bank's ActivacionTarjeta command: activates the customer's card TARJETA, enabled but not yet
 * operating (RESTRICCION_OPERATORIA 2, provisionally, or 4), once its CVV2 is right: it then operates (1, or 3). The
 * answer's screen line (PANTALLA "01_LIN_PAN_") is the text of data.json "messages" TARJETA_ACTIVADA.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.cards.Cards;

import java.util.Map;

public class ActivacionTarjeta implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> card = Cards.cardWithCvv(req);
        Object restriction = card.get("RESTRICCION_OPERATORIA");
        if (!"2".equals(restriction) && !"4".equals(restriction)) {
            throw new Ko("KO_ERROR_NEGOCIO", "TARJETA_YA_ACTIVA");
        }
        card.put("RESTRICCION_OPERATORIA", "2".equals(restriction) ? "1" : "3");
        return Map.of("PANTALLA", Map.of("00_TITULO", card.get("ALIAS"), "01_LIN_PAN_", req.data.message("TARJETA_ACTIVADA").get("text")));
    }
}
