/*
 * Part of the stand-in bank server (see BankServer): one of the bank's commands. Implement it in
 * bankserver.commands.<NOMBRECOMANDO>; the server finds the class by that name.
 */
package bankserver;

import java.util.Map;

public interface Command {
    /**
     * Answers the command from req.params and req.data (changing the data when the command is an operation) with the
     * fields that the app reads; RESULTADO is "OK" unless set. Throw Ko for a KO answer.
     */
    Map<String, Object> answer(Request req) throws Ko;
}
