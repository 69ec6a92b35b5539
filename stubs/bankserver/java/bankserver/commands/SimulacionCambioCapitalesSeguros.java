/*
 * Stand-in for the bank's SimulacionCambioCapitalesSeguros command: the new premium of a home policy (API_ID) for new
 * building and contents amounts (CONTINENTE, CONTENIDO), within the policy's limits. The premium keeps its rate per
 * insured euro; the amount of the operation is the difference. The simulation is kept until CambioCapitalesSeguros.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.LinkedHashMap;
import java.util.Map;

public class SimulacionCambioCapitalesSeguros implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> policy = Insurance.policy(req, req.str("API_ID"));
        Insurance.allowed(policy, "CAMBIO_CAPITALES");
        Map<String, Object> datos = Insurance.map(policy, "DATOS_VARIABLES");
        Map<String, Object> operativa = Insurance.map(policy, "OPERATIVA");
        BigDecimal continente = Insurance.amount(req.params.get("CONTINENTE"));
        BigDecimal contenido = Insurance.amount(req.params.get("CONTENIDO"));
        if (continente.compareTo(Insurance.amount(operativa.get("MIN_CONTINENTE"))) < 0
                || continente.compareTo(Insurance.amount(operativa.get("MAX_CONTINENTE"))) > 0
                || contenido.compareTo(Insurance.amount(operativa.get("MIN_CONTENIDO"))) < 0
                || contenido.compareTo(Insurance.amount(operativa.get("MAX_CONTENIDO"))) > 0) {
            throw new Ko("KO_ERROR_NEGOCIO", "CAPITALES_FUERA_DE_LIMITES");
        }
        BigDecimal prima = Insurance.amount(datos.get("PRIMA"));
        BigDecimal antes = Insurance.amount(datos.get("CONTINENTE")).add(Insurance.amount(datos.get("CONTENIDO")));
        BigDecimal nueva = prima.multiply(continente.add(contenido)).divide(antes, MathContext.DECIMAL64);

        Map<String, Object> simulaciones = Insurance.map(Insurance.section(req), "SIMULACIONES");
        String id = "SIM-" + (simulaciones.size() + 1);
        Map<String, Object> sim = new LinkedHashMap<>();
        sim.put("API_ID", policy.get("API_ID"));
        sim.put("CONTINENTE", Insurance.importe(continente, datos.get("CONTINENTE")));
        sim.put("CONTENIDO", Insurance.importe(contenido, datos.get("CONTENIDO")));
        sim.put("PRIMA", Insurance.importe(nueva, datos.get("PRIMA")));
        simulaciones.put(id, sim);

        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("IDENTIFICADOR_SIMULACION", id);
        reply.put("PRIMA_TOTAL", Insurance.importe(nueva, datos.get("PRIMA")));
        reply.put("IMPORTE_OPERACION", Insurance.importe(nueva.subtract(prima), datos.get("PRIMA")));
        return reply;
    }
}
