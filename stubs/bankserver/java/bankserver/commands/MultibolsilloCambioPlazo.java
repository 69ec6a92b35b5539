/*
 * Stand-in for the bank's MultibolsilloCambioPlazo command: a movement of the multipocket card TARJETA (NUM_EXTRACTO,
 * NUM_MOVIMIENTO), in an instalments pocket, is paid in NUM_PLAZOS instalments (one of the pocket's PLAZOS_COMPRAS).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.cards.Cards;
import bankserver.cards.Pockets;

import java.util.Map;

public class MultibolsilloCambioPlazo implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> card = Cards.card(req);
        Map<String, Object> movement = Pockets.movement(req, card, "IND_CAMB_PLAZ");
        movement.put("PLAZOS_OPE", Pockets.instalments(req, pocket(req, card)));
        return Pockets.done(req, "MULTIBOLSILLO_CAMBIO_PLAZO");
    }

    /** The movement's pocket, which must pay in instalments. */
    static Map<String, Object> pocket(Request req, Map<String, Object> card) throws Ko {
        Map<String, Object> movement = Pockets.movement(req, card, "IND_CAMB_PLAZ");
        Map<String, Object> pocket = Pockets.pocket(card, String.valueOf(movement.get("NUM_REF_EXT")));
        if (Pockets.instalments(req, pocket) == 0) {
            throw new Ko("KO_ERROR_NEGOCIO", "OPERACION_MOVIMIENTO_NO_PERMITIDA");
        }
        return pocket;
    }
}
