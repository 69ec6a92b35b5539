/*
 * Stand-in for the bank's ConsultaComisionTraspasosC command: the commission of a transfer between two of the customer's accounts (see InBankTransfer).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.transfers.InBankTransfer;
import java.util.Map;

public class ConsultaComisionTraspasosC implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        return InBankTransfer.consult(req, false);
    }
}
