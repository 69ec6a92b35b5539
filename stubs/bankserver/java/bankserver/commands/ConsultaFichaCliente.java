/*
 * Stand-in for the bank's ConsultaFichaCliente command: the client's profile (name, phone, e-mail, address) of
 * data.json "profile" FICHA.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.profile.Profile;

import java.util.Map;

public class ConsultaFichaCliente implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        return Profile.ficha(req);
    }
}
