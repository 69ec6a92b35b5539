/*
 * Stand-in for the bank's ListaRecibos command: the receipts of one direct debit (CUENTA, CODIGO_EMPRESA, NUMERO_DOMICILIACION), ten a page:
 * the cursor NUM_REMESA_ADEU/NUM_ADEUDO_ADEU/NUM_TABLE_ADEU names the last receipt handed out and comes back only when
 * more remain.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.investments.Investments;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ListaRecibos implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        List<Map<String, Object>> all = Investments.receipts(Investments.debit(req));
        int from = 0;
        if (req.str("NUM_REMESA_ADEU") != null) {
            for (int i = 0; i < all.size(); i++) {
                if (String.valueOf(all.get(i).get("NUM_REMESA_ADEU")).equals(req.str("NUM_REMESA_ADEU"))
                        && String.valueOf(all.get(i).get("NUM_ADEUDO_ADEU")).equals(req.str("NUM_ADEUDO_ADEU"))) {
                    from = i + 1;
                }
            }
        }
        int to = Math.min(all.size(), from + Investments.PAGE);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("RECIBOS", new ArrayList<Object>(all.subList(from, to)));
        if (to < all.size()) {
            reply.put("NUM_REMESA_ADEU", all.get(to - 1).get("NUM_REMESA_ADEU"));
            reply.put("NUM_ADEUDO_ADEU", all.get(to - 1).get("NUM_ADEUDO_ADEU"));
            reply.put("NUM_TABLE_ADEU", all.get(to - 1).get("NUM_TABLE_ADEU"));
        }
        return reply;
    }
}
