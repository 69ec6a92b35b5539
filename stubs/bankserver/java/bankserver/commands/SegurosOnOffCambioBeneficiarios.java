/*
 * Stand-in for the bank's SegurosOnOffCambioBeneficiarios command: sets an on/off policy's beneficiaries
 * (BENEFICIARIOS: up to 3 names; none = the legal heirs) and answers the text the app offers to share (data.json
 * "messages" BENEFICIARIO_NOMBRADO, with the policy's title).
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

public class SegurosOnOffCambioBeneficiarios implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> onOff = Insurance.onOff(req, req.str("NUC_SEGURO_ONOFF"));
        List<String> nombres = new ArrayList<>();
        Object list = req.params.get("BENEFICIARIOS");
        if (list instanceof List) {
            for (Object b : (List<?>) list) {
                Object nombre = b instanceof Map ? ((Map<?, ?>) b).get("NOMBRE_Y_APELLIDOS") : null;
                if (nombre == null || nombre.toString().trim().isEmpty()) {
                    throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "BENEFICIARIO_NO_VALIDO");
                }
                nombres.add(nombre.toString().trim());
            }
        }
        if (nombres.size() > 3) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "BENEFICIARIO_NO_VALIDO");
        }
        onOff.put("BENEFICIARIOS", nombres);
        onOff.put("TIPO_BENEFICIARIOS", nombres.isEmpty() ? "LEGALES" : "CUSTOM");
        Map<String, Object> policy = Insurance.policy(req, req.str("NUC_SEGURO_ONOFF"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("TEXTO_COMPARTIR", nombres.isEmpty() ? "" : String.format(String.valueOf(req.data.message("BENEFICIARIO_NOMBRADO").get("text")), policy.get("TITULO")));
        return reply;
    }
}
