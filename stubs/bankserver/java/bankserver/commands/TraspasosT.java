/*
 * Stand-in for the bank's TraspasosT command: a transfer between the customer's own products when a card takes part (see InBankTransfer).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.transfers.InBankTransfer;
import java.util.Map;

public class TraspasosT implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        return InBankTransfer.execute(req, true);
    }
}
