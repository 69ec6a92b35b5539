/*
 * Stand-in for the bank's GDPRActualizarPublicidad command: each entry of INDICADORES (ID, SELECCIONADO S/N) sets
 * that consent of data.json "profile" GDPR.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.profile.Profile;

import java.util.List;
import java.util.Map;

public class GDPRActualizarPublicidad implements Command {
    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        List<Map<String, Object>> actuales = (List<Map<String, Object>>) Profile.part(req, "GDPR").get("INDICADORES");
        List<Object> cambios = req.params.get("INDICADORES") instanceof List ? (List<Object>) req.params.get("INDICADORES") : List.of();
        for (Object o : cambios) {
            Map<String, Object> cambio = (Map<String, Object>) o;
            Map<String, Object> actual = actuales.stream().filter(i -> i.get("ID").equals(cambio.get("ID"))).findFirst()
                    .orElseThrow(() -> new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "PARAMETRO_NO_VALIDO"));
            actual.put("SELECCIONADO", "S".equals(cambio.get("SELECCIONADO")) ? "S" : "N");
        }
        return Map.of();
    }
}
