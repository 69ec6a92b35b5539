/*
 * Stand-in for the bank's CarrouselBienvenida command: which welcome steps the customer is shown (TELEFONO, EMAIL,
 * GDPR S/N, GDPR_TAG) from data.json "profile" CARRUSEL, with the consents (INDICADORES) when GDPR is S.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.profile.Profile;

import java.util.LinkedHashMap;
import java.util.Map;

public class CarrouselBienvenida implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> reply = new LinkedHashMap<>(Profile.part(req, "CARRUSEL"));
        reply.remove("RESULTADOS");
        if ("S".equals(reply.get("GDPR"))) {
            reply.put("INDICADORES", Profile.part(req, "GDPR").get("INDICADORES"));
        }
        return reply;
    }
}
