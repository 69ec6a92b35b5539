/*
 * Stand-in for the bank's Transferencias command: a transfer to an IBAN: lowers the source's balance (raises the destination's when it is the customer's own account) and answers REFERENCIA_OPERACION and FAVORITO_URL (see TransferQuote).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.transfers.TransferQuote;
import java.util.Map;

public class Transferencias implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        return TransferQuote.execute(req);
    }
}
