/*
 * Stand-in for the bank's PosicionSeguros command: the customer's insurance position (policies, flat-rate plans,
 * on/off offers and texts) from data.json "insurance"; the server-side keys (ONOFF, SIMULACIONES, URLS) stay out.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PosicionSeguros implements Command {
    private static final List<String> INTERNAL = List.of("ONOFF", "SIMULACIONES", "URLS", "LLAMADAS", "CONTRATACION_ONOFF", "BONIFICACIONES", "EMBUDO");

    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> reply = new LinkedHashMap<>(Insurance.section(req));
        reply.keySet().removeAll(INTERNAL);
        return reply;
    }
}
