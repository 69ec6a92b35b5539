/*
 * Stand-in for the bank's LimiteEnCajeros command: sets the daily limits of the customer's card TARJETA at cash
 * machines, on the internet and in shops (LIMITE_DIA_CAJERO/INTERNET/COMPRAS_CENTIMOS), each at most the card's
 * LIMITE_MAX_..._DIA_CENTIMOS.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.cards.Cards;

import java.util.LinkedHashMap;
import java.util.Map;

public class LimiteEnCajeros implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> card = Cards.card(req);
        Map<String, Long> limits = new LinkedHashMap<>();
        for (String kind : new String[] {"CAJERO", "INTERNET", "COMPRAS"}) {
            long limit = Cards.cents(req, "LIMITE_DIA_" + kind);
            Object max = card.get("LIMITE_MAX_" + kind + "_DIA_CENTIMOS");
            if (limit < 0 || (max != null && limit > Long.parseLong(max.toString()))) {
                throw new Ko("KO_ERROR_NEGOCIO", "LIMITE_NO_VALIDO");
            }
            limits.put(kind, limit);
        }
        for (Map.Entry<String, Long> l : limits.entrySet()) {
            card.put("LIMITE_DIA_" + l.getKey(), Cards.amount(l.getValue()));
            card.put("LIMITE_DIA_" + l.getKey() + "_CENTIMOS", l.getValue().toString());
        }
        return Map.of();
    }
}
