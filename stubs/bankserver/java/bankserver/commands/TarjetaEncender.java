/* Stand-in for the bank's TarjetaEncender command: switches the customer's card TARJETA on (data.json "cards"). */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.cards.Cards;

import java.util.Map;

public class TarjetaEncender implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        return Cards.turn(req, true);
    }
}
