/* Stand-in for the bank's TarjetaApagar command: switches the customer's card TARJETA off (data.json "cards"). */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.cards.Cards;

import java.util.Map;

public class TarjetaApagar implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        return Cards.turn(req, false);
    }
}
