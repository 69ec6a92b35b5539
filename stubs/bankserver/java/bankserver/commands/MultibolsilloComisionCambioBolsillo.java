/*
 * Stand-in for the bank's MultibolsilloComisionCambioBolsillo command: what moving a movement of the multipocket card
 * TARJETA (NUM_EXTRACTO, NUM_MOVIMIENTO) into the pocket BOLSILLO_DESTINO (in NUM_PLAZOS instalments) would cost.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.cards.Cards;
import bankserver.cards.Pockets;

import java.util.Map;

public class MultibolsilloComisionCambioBolsillo implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> card = Cards.card(req);
        return Pockets.commission(req, Pockets.movement(req, card, "IND_CAMB_BOLS"), MultibolsilloCambioBolsillo.target(req, card));
    }
}
