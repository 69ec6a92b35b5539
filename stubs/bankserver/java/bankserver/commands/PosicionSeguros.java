/*
 * Stand-in for the bank's PosicionSeguros command: the customer's insurance position (policies, flat-rate plans,
 * on/off offers and texts) from data.json "insurance"; the server-side keys (ONOFF, SIMULACIONES, URLS...) stay out.
 * Links kept as paths of this server ("/seguros/...", e.g. operation icons) go out with its address. A data set
 * without a SEGUROS entry is refused (position not available).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PosicionSeguros implements Command {
    private static final List<String> INTERNAL = List.of("ONOFF", "SIMULACIONES", "URLS", "LLAMADAS", "CONTRATACION_ONOFF", "BONIFICACIONES", "EMBUDO");

    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> section = Insurance.section(req);
        if (!section.containsKey("SEGUROS")) {
            throw new Ko("KO_ERROR_NEGOCIO", "POSICION_SEGUROS_NO_DISPONIBLE");
        }
        Map<String, Object> reply = (Map<String, Object>) links(req, section);
        reply.keySet().removeAll(INTERNAL);
        return reply;
    }

    private static Object links(Request req, Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            ((Map<?, ?>) o).forEach((k, v) -> m.put((String) k, links(req, v)));
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            ((List<?>) o).forEach(v -> l.add(links(req, v)));
            return l;
        }
        return o instanceof String && ((String) o).startsWith("/seguros/") ? req.server.url + o : o;
    }
}
