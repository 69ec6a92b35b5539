/*
 * Stand-in for the bank's AplicacionesDeTercerosConsulta command: the third-party apps with access to the customer's
 * data (data.json "thirdPartyApps": API_ID, NOMBRE, DESCRIPCION, FECHA_ALTA, URL, URL_ICONO, PERMISOS, ACCESOS).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.util.Map;

public class AplicacionesDeTercerosConsulta implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        return Map.of("APLICACIONES", req.data.list("thirdPartyApps"));
    }
}
