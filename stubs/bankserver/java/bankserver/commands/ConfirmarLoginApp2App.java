/*
 * Stand-in for the bank's ConfirmarLoginApp2App command: the logged-in customer allows (ACEPTAR "S") or denies the
 * app-to-app login that the app APP_NAME asked for (data "app2app"); the bank keeps the answer (AUTORIZADA) and
 * answers the URL that takes the user back to that app.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfirmarLoginApp2App implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> app = req.data.find("app2app", "APP_NAME", req.str("APP_NAME"));
        if (app == null) throw new Ko("KO_ERROR_NEGOCIO", "APLICACION_NO_EXISTE");
        boolean allow = "S".equals(req.str("ACEPTAR"));
        app.put("AUTORIZADA", allow ? "S" : "N");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("URL", app.get(allow ? "URL_AUTORIZADA" : "URL_DENEGADA"));
        return reply;
    }
}
