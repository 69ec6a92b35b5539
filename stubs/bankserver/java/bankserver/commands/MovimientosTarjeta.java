/*
 * Stand-in for the bank's MovimientosTarjeta command: the movements of one of the customer's cards (data.json
 * "cardMovements", each naming its card in TARJETA), limited to FECHA_INICIO..FECHA_FIN (epoch seconds) when the
 * request gives them.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.cards.Cards;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MovimientosTarjeta implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        String card = String.valueOf(Cards.card(req).get("NUMEROTARJETA"));
        long from = UltimosMovimientos.seconds(req.str("FECHA_INICIO"), Long.MIN_VALUE);
        long to = UltimosMovimientos.seconds(req.str("FECHA_FIN"), Long.MAX_VALUE);
        List<Object> movements = new ArrayList<>();
        for (Map<String, Object> m : req.data.list("cardMovements")) {
            long at = UltimosMovimientos.seconds(String.valueOf(m.get("OP_TIME_STAMP")), 0);
            if (card.equals(String.valueOf(m.get("TARJETA"))) && at >= from && at <= to) {
                Map<String, Object> h = new LinkedHashMap<>(m);
                h.remove("TARJETA");
                movements.add(h);
            }
        }
        return Map.of("MOVIMIENTOS", movements);
    }
}
