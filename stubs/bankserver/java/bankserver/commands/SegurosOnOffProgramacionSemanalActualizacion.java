/*
 * Stand-in for the bank's SegurosOnOffProgramacionSemanalActualizacion command: sets the weekdays (LUNES..DOMINGO S/N)
 * on which an on/off policy (NUC_SEGURO_ONOFF) switches itself on.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;
import bankserver.insurance.Programacion;

import java.util.LinkedHashMap;
import java.util.Map;

public class SegurosOnOffProgramacionSemanalActualizacion implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> semanal = Programacion.semanal(Insurance.onOff(req, req.str("NUC_SEGURO_ONOFF")));
        Map<String, Object> nuevo = new LinkedHashMap<>();
        for (String d : Programacion.DIAS) {
            nuevo.put(d, Insurance.flag(req, d));
        }
        semanal.putAll(nuevo);
        return new LinkedHashMap<>(semanal);
    }
}
