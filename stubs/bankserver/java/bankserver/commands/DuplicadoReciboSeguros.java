/*
 * Stand-in for the bank's DuplicadoReciboSeguros command: asks for a copy of a policy's last receipt (API_ID), which
 * the bank sends by post; allowed where the policy's OPERATIVA has DUPLICADO_RECIBO "S". The request is kept in
 * data.json "insurance" DUPLICADOS.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;

import java.util.LinkedHashMap;
import java.util.Map;

public class DuplicadoReciboSeguros implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> policy = Insurance.policy(req, req.str("API_ID"));
        Insurance.allowed(policy, "DUPLICADO_RECIBO");
        Map<String, Object> duplicado = new LinkedHashMap<>();
        duplicado.put("API_ID", policy.get("API_ID"));
        duplicado.put("FECHA", Insurance.now());
        Insurance.list(Insurance.section(req), "DUPLICADOS").add(duplicado);
        return Insurance.popup(req, "SEGURO_DUPLICADO_SOLICITADO");
    }
}
