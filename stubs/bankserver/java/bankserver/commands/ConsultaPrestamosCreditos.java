/*
 * Stand-in for the bank's ConsultaPrestamosCreditos command: the detail of one of the customer's loans (TIPO PTMO) or
 * credits (TIPO CRTO), from data.json "loan_details" by NUMEROPRESTAMO.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConsultaPrestamosCreditos implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> detail = req.data.find("loan_details", "NUMEROPRESTAMO", req.str("NUMEROPRESTAMO"));
        if (detail == null || !String.valueOf(detail.get("TIPO")).equals(req.str("TIPO"))) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
        return new LinkedHashMap<>(detail);
    }
}
