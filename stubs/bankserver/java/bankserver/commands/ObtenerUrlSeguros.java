/*
 * Stand-in for the bank's ObtenerUrlSeguros command: signs a partner link of an insurance banner (URL, TIPO_BANNER)
 * for the logged-in customer; only links listed in data.json "insurance" URLS are signed.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ObtenerUrlSeguros implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        Object urls = Insurance.section(req).get("URLS");
        String url = req.str("URL");
        if (url == null || !(urls instanceof List) || !((List<?>) urls).contains(url)) {
            throw new Ko("KO_ERROR_NEGOCIO", "URL_NO_DISPONIBLE");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("URL_AUTENTICADA", url + (url.contains("?") ? "&" : "?") + "cliente="
                + req.data.customer().getOrDefault("ALIAS", "") + "&sesion=" + Integer.toHexString(req.session.hashCode()));
        return reply;
    }
}
