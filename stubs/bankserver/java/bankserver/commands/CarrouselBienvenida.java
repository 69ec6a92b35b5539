/*
 * Stand-in for the bank's CarrouselBienvenida command: which welcome steps the customer is shown (TELEFONO, EMAIL,
 * GDPR S/N, GDPR_TAG) from data.json "profile" CARRUSEL, with the ids of the consents to ask (INDICADORES) when GDPR is S.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.profile.Profile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CarrouselBienvenida implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> reply = new LinkedHashMap<>(Profile.part(req, "CARRUSEL"));
        reply.remove("RESULTADOS");
        if ("S".equals(reply.get("GDPR"))) {
            List<Object> ids = new ArrayList<>();
            for (Object indicador : (List<?>) Profile.part(req, "GDPR").get("INDICADORES")) {
                ids.add(((Map<?, ?>) indicador).get("ID"));
            }
            reply.put("INDICADORES", ids);
        }
        return reply;
    }
}
