/*
 * Stand-in for the bank's PeticionPinTarjeta command: shows the PIN of the customer's card TARJETA once its CVV2 is
 * right, as a screen line (PANTALLA "01_LIN_PAN_PIN").
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.cards.Cards;

import java.util.Map;

public class PeticionPinTarjeta implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> card = Cards.cardWithCvv(req);
        return Map.of("PANTALLA", Map.of("00_TITULO", card.get("ALIAS"), "01_LIN_PAN_PIN", card.get("PIN")));
    }
}
