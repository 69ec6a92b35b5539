/*
 * Stand-in for the bank's ObtenerUrlOnBroker command: a signed link to the broker's web for one operation (ACCION: NUEVO_FONDO, CONTRATAR_FONDOS,
 * OPERAR_FONDOS, CONTRATAR_VALORES, DETALLE_VALORES, OPERAR_VALORES), after the customer's PIN; the link points at this
 * server (path /onbroker/<ACCION>) with the product and detail key the request gives.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ObtenerUrlOnBroker implements Command {
    static final List<String> ACCIONES = List.of("NUEVO_FONDO", "CONTRATAR_FONDOS", "OPERAR_FONDOS", "CONTRATAR_VALORES",
            "DETALLE_VALORES", "OPERAR_VALORES");

    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        if (!String.valueOf(req.data.customer().get("PIN")).equals(req.str("PIN"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "PIN_INCORRECTO");
        }
        String accion = req.str("ACCION");
        if (!ACCIONES.contains(accion)) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
        StringBuilder url = new StringBuilder(req.server.url).append("/onbroker/").append(accion)
                .append("?sesion=").append(Integer.toHexString(req.session.hashCode()));
        if (req.str("ID_PRODUCTO") != null) {
            url.append("&producto=").append(req.str("ID_PRODUCTO"));
        }
        if (req.str("CLAVEDETALLE") != null) {
            url.append("&clave=").append(req.str("CLAVEDETALLE"));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("URL", url.toString());
        return reply;
    }
}
