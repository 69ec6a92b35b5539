/*
 * Stand-in for the bank's CoberturaOnOffCambioEstado command: switches one on/off coverage of a policy
 * (API_ID_SEGURO, API_ID_COBERTURA, ACTIVO S/N) in data.json "insurance" and answers its new state, described by
 * data.json "messages" COBERTURA_ACTIVADA or COBERTURA_DESACTIVADA.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;
import bankserver.insurance.OnOff;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CoberturaOnOffCambioEstado implements Command {
    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> policy = Insurance.policy(req, req.str("API_ID_SEGURO"));
        String activo = Insurance.flag(req, "ACTIVO");
        Object list = policy.get("COBERTURAS_ON_OFF");
        if (list instanceof List) {
            for (Map<String, Object> c : (List<Map<String, Object>>) list) {
                if (c.get("CODIGO_COBERTURA").equals(req.str("API_ID_COBERTURA"))) {
                    OnOff.change(c, "S".equals(activo));
                    c.put("SUBTITULO", req.data.message("S".equals(activo) ? "COBERTURA_ACTIVADA" : "COBERTURA_DESACTIVADA").get("text"));
                    Map<String, Object> reply = new LinkedHashMap<>();
                    for (String k : new String[]{"ESTADO", "SUBTITULO", "FECHA_PROTEGIDO_HASTA", "FECHA_ULTIMA_ACTIVACION",
                            "FECHA_ULTIMA_DESACTIVACION"}) {
                        reply.put(k, c.getOrDefault(k, ""));
                    }
                    return reply;
                }
            }
        }
        throw new Ko("KO_ERROR_NEGOCIO", "COBERTURA_NO_EXISTE");
    }
}
