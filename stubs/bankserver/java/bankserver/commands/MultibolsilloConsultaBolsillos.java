/* Stand-in for the bank's MultibolsilloConsultaBolsillos command: the pockets of the customer's multipocket card TARJETA. */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.cards.Cards;
import bankserver.cards.Pockets;

import java.util.Map;

public class MultibolsilloConsultaBolsillos implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        return Map.of("BOLSILLOS", Pockets.of(Cards.card(req)));
    }
}
