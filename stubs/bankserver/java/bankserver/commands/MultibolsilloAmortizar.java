/*
 * Stand-in for the bank's MultibolsilloAmortizar command: pays back IMPORTE of a movement of the multipocket card
 * TARJETA (NUM_EXTRACTO, NUM_MOVIMIENTO), at most what is pending (IMP_MAX_AMORT_CENTIMOS); what is pending goes down.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.cards.Cards;
import bankserver.cards.Pockets;

import java.util.Map;

public class MultibolsilloAmortizar implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> movement = Pockets.movement(req, Cards.card(req), "IND_MOV_AMORT");
        long amount = Pockets.cents(req.str("IMPORTE"));
        long pending = Long.parseLong(String.valueOf(movement.get("IMP_MAX_AMORT_CENTIMOS")));
        if (amount <= 0 || amount > pending) {
            throw new Ko("KO_ERROR_NEGOCIO", "IMPORTE_AMORTIZAR_NO_VALIDO");
        }
        pending -= amount;
        for (String key : new String[] {"IMP_MAX_AMORT", "IMPORTE_PENDIENTE"}) {
            movement.put(key, Cards.amount(pending));
            movement.put(key + "_CENTIMOS", Long.toString(pending));
        }
        if (pending == 0) {
            movement.put("IND_MOV_AMORT", "N");
        }
        return Pockets.done(req, "MULTIBOLSILLO_AMORTIZADO");
    }
}
