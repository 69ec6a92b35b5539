/*
 * Stand-in for the bank's SegurosOnOffCambioEstado command: switches an on/off policy (NUC_SEGURO_ONOFF, ACTIVO S/N);
 * a policy with an unpaid premium (DATOS_ON_OFF IMPAGADO "S") can't be switched on.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;
import bankserver.insurance.OnOff;

import java.util.LinkedHashMap;
import java.util.Map;

public class SegurosOnOffCambioEstado implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        Insurance.onOff(req, req.str("NUC_SEGURO_ONOFF"));
        Map<String, Object> datos = Insurance.map(Insurance.policy(req, req.str("NUC_SEGURO_ONOFF")), "DATOS_ON_OFF");
        boolean on = "S".equals(Insurance.flag(req, "ACTIVO"));
        if (on && "S".equals(datos.get("IMPAGADO"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "SEGURO_ONOFF_IMPAGADO");
        }
        OnOff.change(datos, on);
        Map<String, Object> reply = new LinkedHashMap<>();
        for (String k : new String[]{"ESTADO", "FECHA_PROTEGIDO_HASTA", "FECHA_ULTIMA_ACTIVACION", "FECHA_ULTIMA_DESACTIVACION"}) {
            reply.put(k, datos.getOrDefault(k, ""));
        }
        return reply;
    }
}
