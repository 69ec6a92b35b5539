/*
 * Stand-in for the bank's CarrouselBienvenidaResultado command: records how each welcome step ended (TELEFONO, EMAIL
 * or GDPR = S done, N not done, P postponed; GDPR_TAG) in data.json "profile" CARRUSEL RESULTADOS; a step done is
 * not offered again.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.profile.Profile;

import java.util.LinkedHashMap;
import java.util.Map;

public class CarrouselBienvenidaResultado implements Command {
    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> carrusel = Profile.part(req, "CARRUSEL");
        Map<String, Object> resultados = (Map<String, Object>) carrusel.computeIfAbsent("RESULTADOS", k -> new LinkedHashMap<>());
        for (String paso : new String[]{"TELEFONO", "EMAIL", "GDPR"}) {
            String valor = req.str(paso);
            if (valor == null) continue;
            if (!valor.matches("[SNP]")) throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "PARAMETRO_NO_VALIDO");
            resultados.put(paso, valor);
            if ("S".equals(valor)) carrusel.put(paso, "N");
        }
        return Map.of();
    }
}
