/*
 * Stand-in for the bank's CambioCapitalesSeguros command: applies a simulation of SimulacionCambioCapitalesSeguros
 * (IDENTIFICADOR_SIMULACION) to its policy (API_ID): new building and contents amounts and premium (PRIMA_TOTAL).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;

import java.util.Map;

public class CambioCapitalesSeguros implements Command {
    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> policy = Insurance.policy(req, req.str("API_ID"));
        Map<String, Object> simulaciones = Insurance.map(Insurance.section(req), "SIMULACIONES");
        Map<String, Object> sim = (Map<String, Object>) simulaciones.get(req.str("IDENTIFICADOR_SIMULACION"));
        if (sim == null || !sim.get("API_ID").equals(policy.get("API_ID"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "SIMULACION_NO_EXISTE");
        }
        simulaciones.remove(req.str("IDENTIFICADOR_SIMULACION"));
        Map<String, Object> datos = Insurance.map(policy, "DATOS_VARIABLES");
        datos.put("CONTINENTE", sim.get("CONTINENTE"));
        datos.put("CONTENIDO", sim.get("CONTENIDO"));
        datos.put("PRIMA", sim.get("PRIMA"));
        Map<String, Object> reply = Insurance.popup(req, "SEGURO_CAPITALES_CAMBIADOS");
        reply.put("PRIMA_TOTAL", sim.get("PRIMA"));
        return reply;
    }
}
