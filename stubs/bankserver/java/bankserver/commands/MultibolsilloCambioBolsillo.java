/*
 * Stand-in for the bank's MultibolsilloCambioBolsillo command: moves a movement of the multipocket card TARJETA
 * (NUM_EXTRACTO, NUM_MOVIMIENTO) from its pocket into BOLSILLO_DESTINO, in NUM_PLAZOS instalments when that pocket
 * pays in instalments.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.cards.Cards;
import bankserver.cards.Pockets;

import java.util.Map;

public class MultibolsilloCambioBolsillo implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> card = Cards.card(req);
        Map<String, Object> movement = Pockets.movement(req, card, "IND_CAMB_BOLS");
        Map<String, Object> target = target(req, card);
        movement.put("NUM_REF_EXT", target.get("BOLSILLO"));
        movement.put("PLAZOS_OPE", Pockets.instalments(req, target));
        return Pockets.done(req, "MULTIBOLSILLO_CAMBIO_BOLSILLO");
    }

    /** The pocket BOLSILLO_DESTINO, another than the movement's own. */
    static Map<String, Object> target(Request req, Map<String, Object> card) throws Ko {
        Map<String, Object> movement = Pockets.movement(req, card, "IND_CAMB_BOLS");
        Map<String, Object> target = Pockets.pocket(card, req.str("BOLSILLO_DESTINO"));
        if (String.valueOf(movement.get("NUM_REF_EXT")).equals(req.str("BOLSILLO_DESTINO"))) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
        Pockets.instalments(req, target);
        return target;
    }
}
