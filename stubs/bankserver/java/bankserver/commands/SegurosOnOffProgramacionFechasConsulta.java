/*
 * Stand-in for the bank's SegurosOnOffProgramacionFechasConsulta command: the single dates on which an on/off policy
 * (NUC_SEGURO_ONOFF) switches itself on, as a CALENDARIO of years and months.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;
import bankserver.insurance.Programacion;

import java.util.LinkedHashMap;
import java.util.Map;

public class SegurosOnOffProgramacionFechasConsulta implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("CALENDARIO", Programacion.calendario(Insurance.onOff(req, req.str("NUC_SEGURO_ONOFF"))));
        return reply;
    }
}
