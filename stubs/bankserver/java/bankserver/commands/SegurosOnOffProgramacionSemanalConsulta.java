/*
 * Stand-in for the bank's SegurosOnOffProgramacionSemanalConsulta command: the weekdays on which an on/off policy
 * (NUC_SEGURO_ONOFF) switches itself on.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;
import bankserver.insurance.Programacion;

import java.util.LinkedHashMap;
import java.util.Map;

public class SegurosOnOffProgramacionSemanalConsulta implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        return new LinkedHashMap<>(Programacion.semanal(Insurance.onOff(req, req.str("NUC_SEGURO_ONOFF"))));
    }
}
