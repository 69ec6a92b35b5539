/*
 * Stand-in for the bank's MultibolsilloComisionCambioPlazo command: what paying a movement of the multipocket card
 * TARJETA (NUM_EXTRACTO, NUM_MOVIMIENTO), in an instalments pocket, in NUM_PLAZOS instalments would cost.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.cards.Cards;
import bankserver.cards.Pockets;

import java.util.Map;

public class MultibolsilloComisionCambioPlazo implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        return Pockets.commission(MultibolsilloCambioPlazo.pocket(req, Cards.card(req)));
    }
}
