/*
 * Stand-in for the bank's TraspasosC command: a transfer between two of the customer's accounts: one balance goes down, the other up (see InBankTransfer).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.transfers.InBankTransfer;
import java.util.Map;

public class TraspasosC implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        return InBankTransfer.execute(req, false);
    }
}
