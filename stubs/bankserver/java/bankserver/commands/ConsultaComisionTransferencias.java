/*
 * Stand-in for the bank's ConsultaComisionTransferencias command: the commission of a transfer to an IBAN and whether the beneficiary's address is needed (see TransferQuote).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.transfers.TransferQuote;
import java.util.Map;

public class ConsultaComisionTransferencias implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        return TransferQuote.consult(req);
    }
}
