/*
 * Stand-in for the bank's GestionConfiguracionAvisos command: turns the alerts of ITEMS on or off (ACTIVO S/N),
 * sets the card-alert amount (IMPORTE, a step between IMPORTE_MIN and IMPORTE_MAX) and, when sent, the charge
 * account CUENTA_CARGO (one of the customer's accounts). Answers the contract state.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GestionConfiguracionAvisos implements Command {
    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> avisos = (Map<String, Object>) req.data.section("mailbox").get("alerts");
        List<Map<String, Object>> actuales = (List<Map<String, Object>>) avisos.get("ITEMS");
        List<Object> cambios = req.params.get("ITEMS") instanceof List ? (List<Object>) req.params.get("ITEMS") : List.of();
        if (req.str("CUENTA_CARGO") != null) {
            if (req.data.find("accounts", "NUMEROCUENTA", req.str("CUENTA_CARGO")) == null) {
                throw new Ko("KO_ERROR_NEGOCIO", "CUENTA_NO_VALIDA");
            }
        }
        for (Object o : cambios) {
            Map<String, Object> cambio = (Map<String, Object>) o;
            if (cambio.get("IMPORTE") != null) {
                int importe, min = Integer.parseInt(String.valueOf(avisos.get("IMPORTE_MIN"))), max = Integer.parseInt(String.valueOf(avisos.get("IMPORTE_MAX")));
                try {
                    importe = Integer.parseInt(String.valueOf(cambio.get("IMPORTE")));
                } catch (NumberFormatException e) {
                    throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "IMPORTE_AVISO_NO_VALIDO");
                }
                if (importe < min || importe > max || (importe - min) % Integer.parseInt(String.valueOf(avisos.get("IMPORTE_STEP"))) != 0) {
                    throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "IMPORTE_AVISO_NO_VALIDO");
                }
            }
        }
        for (Object o : cambios) {
            Map<String, Object> cambio = (Map<String, Object>) o;
            for (Map<String, Object> actual : actuales) {
                if (String.valueOf(actual.get("TIPO")).equals(cambio.get("TIPO"))) {
                    actual.put("ACTIVO", "S".equals(cambio.get("ACTIVO")) ? "S" : "N");
                    if (cambio.get("IMPORTE") != null) actual.put("IMPORTE", String.valueOf(cambio.get("IMPORTE")));
                }
            }
        }
        if (req.str("CUENTA_CARGO") != null) avisos.put("CUENTA_CARGO", req.str("CUENTA_CARGO"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("CONTRATO_PUSH", avisos.get("CONTRATO_PUSH"));
        reply.put("NOTIFICACIONES_ACTIVADAS", avisos.get("NOTIFICACIONES_ACTIVADAS"));
        return reply;
    }
}
