/*
 * Stand-in for the bank's AplicacionesDeTercerosBaja command: revokes the access of the third-party app API_ID.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.util.Map;

public class AplicacionesDeTercerosBaja implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> app = req.data.find("thirdPartyApps", "API_ID", req.str("API_ID"));
        if (app == null) throw new Ko("KO_ERROR_NEGOCIO", "APLICACION_NO_EXISTE");
        req.data.list("thirdPartyApps").remove(app);
        return Map.of();
    }
}
