/*
 * Stand-in for the bank's CallMeBack command: a customer asks to be called about a product (PRODUCTO, ACCION,
 * PARAMETROS). For insurance (PRODUCTO "SEGUROS") the operation code must be one of the policy's OPERATIVA
 * CALL_ME_BACK entries; the request is kept in data.json "insurance" LLAMADAS. The answer's subtitle is data.json
 * "messages" LLAMADA_SOLICITADA with the customer's phone (MOVIL).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CallMeBack implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        if (!"SEGUROS".equals(req.str("PRODUCTO")) || !"CALL_ME_BACK".equals(req.str("ACCION"))
                || !(req.params.get("PARAMETROS") instanceof Map)) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
        Map<?, ?> parametros = (Map<?, ?>) req.params.get("PARAMETROS");
        Map<String, Object> policy = Insurance.policy(req, (String) parametros.get("API_ID"));
        Object codigo = parametros.get("CODIGO_OPERACION");
        Object ops = Insurance.map(policy, "OPERATIVA").get("CALL_ME_BACK");
        Map<String, Object> op = null;
        if (ops instanceof List) {
            for (Object o : (List<?>) ops) {
                if (o instanceof Map && ((Map<?, ?>) o).get("CODIGO").equals(codigo)) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> m = (Map<String, Object>) o;
                    op = m;
                }
            }
        }
        if (op == null) {
            throw new Ko("KO_ERROR_NEGOCIO", "OPERACION_NO_PERMITIDA");
        }
        Map<String, Object> llamada = new LinkedHashMap<>();
        llamada.put("API_ID", policy.get("API_ID"));
        llamada.put("CODIGO_OPERACION", codigo);
        llamada.put("FECHA", Insurance.now());
        Insurance.list(Insurance.section(req), "LLAMADAS").add(llamada);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("TITULO", op.get("DESCRIPCION"));
        reply.put("SUBTITULO", String.format(String.valueOf(req.data.message("LLAMADA_SOLICITADA").get("text")), req.data.customer().getOrDefault("MOVIL", "")));
        return reply;
    }
}
