/*
 * Stand-in for the bank's AltaEventoEmbudo command: records a step of a purchase funnel (PRODUCTO, EVENTO) in
 * data.json "insurance" EMBUDO.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;
import bankserver.insurance.TarifaPlana;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AltaEventoEmbudo implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        if (req.str("PRODUCTO") == null || req.str("EVENTO") == null) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
        Map<String, Object> evento = new LinkedHashMap<>();
        evento.put("PRODUCTO", req.str("PRODUCTO"));
        evento.put("EVENTO", req.str("EVENTO"));
        evento.put("FECHA", Insurance.now());
        Insurance.list(Insurance.section(req), "EMBUDO").add(evento);
        return new LinkedHashMap<>();
    }
}
