/*
 * Stand-in for the bank's SegurosOnOffDetalle command: an on/off policy's beneficiaries and its usage calendars
 * (CALENDARIOS: per year, the months with the days it was on and their cost) from data.json "insurance" ONOFF.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class SegurosOnOffDetalle implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> onOff = Insurance.onOff(req, req.str("NUC_SEGURO_ONOFF"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("TIPO_BENEFICIARIOS", onOff.getOrDefault("TIPO_BENEFICIARIOS", "LEGALES"));
        reply.put("BENEFICIARIOS", onOff.getOrDefault("BENEFICIARIOS", new ArrayList<>()));
        reply.put("CALENDARIOS", onOff.getOrDefault("CALENDARIOS", new LinkedHashMap<>()));
        return reply;
    }
}
