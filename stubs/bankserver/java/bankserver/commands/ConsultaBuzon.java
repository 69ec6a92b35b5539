/*
 * Stand-in for the bank's ConsultaBuzon command: the mailbox messages (data.json "mailbox" messages), newest first,
 * a page at a time (PAGINA, from 1), filtered by TEXTO (title or content) and FECHA_INICIO / FECHA_FIN. A document
 * kept by the server ("/docs/...") is linked by its full URL.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.mailbox.Mailbox;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ConsultaBuzon implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        String texto = req.str("TEXTO") == null ? null : req.str("TEXTO").toLowerCase(Locale.ROOT);
        String desde = req.str("FECHA_INICIO");
        String hasta = req.str("FECHA_FIN");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : Mailbox.list(req.data, "messages")) {
            String fecha = String.valueOf(m.get("FECHA"));
            if (texto != null && !(String.valueOf(m.get("TITULO")) + " " + m.get("CONTENIDO")).toLowerCase(Locale.ROOT).contains(texto)) continue;
            if (desde != null && fecha.compareTo(desde) < 0) continue;
            if (hasta != null && fecha.compareTo(hasta) > 0) continue;
            found.add(m);
        }
        found.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("FECHA"))).reversed());
        int pagina = req.str("PAGINA") == null ? 1 : Integer.parseInt(req.str("PAGINA"));
        int size = Mailbox.pageSize(req);
        int from = Math.min(found.size(), (pagina - 1) * size);
        int to = Math.min(found.size(), from + size);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("PAGINA", String.valueOf(pagina));
        reply.put("HAY_MAS", to < found.size() ? "S" : "N");
        List<Object> items = Mailbox.summaries(found.subList(from, to), "METADATOS");
        for (Object item : items) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) item;
            if (String.valueOf(m.get("URL_DOCUMENTO")).startsWith("/docs/")) m.put("URL_DOCUMENTO", req.server.url + m.get("URL_DOCUMENTO"));
        }
        reply.put("ITEMS", items);
        return reply;
    }
}
