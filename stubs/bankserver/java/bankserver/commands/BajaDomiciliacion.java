/*
 * Stand-in for the bank's BajaDomiciliacion command: cancels one direct debit of an account (CUENTA, CODIGO_EMPRESA, EMPRESA, NUMERO_DOMICILIACION):
 * it leaves the data; PANTALLA describes the cancellation under the title of data.json "messages" DOMICILIACION_BAJA.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.investments.Investments;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BajaDomiciliacion implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> debit = Investments.debit(req);
        req.data.list("debits").remove(debit);
        Map<String, Object> pantalla = new LinkedHashMap<>();
        pantalla.put("00_TITULO", req.data.message("DOMICILIACION_BAJA").get("title"));
        pantalla.put("00_TIPO", "DOMICILIACION_BAJA");
        pantalla.put("01_Empresa", debit.get("EMPRESA"));
        pantalla.put("02_Domiciliación", debit.get("NUMERO_DOMICILIACION"));
        pantalla.put("03_Cuenta", debit.get("CUENTA"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("PANTALLA", pantalla);
        return reply;
    }
}
