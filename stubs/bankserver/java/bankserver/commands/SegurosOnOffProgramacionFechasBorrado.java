/*
 * Stand-in for the bank's SegurosOnOffProgramacionFechasBorrado command: removes a scheduled date (API_ID) of an on/off
 * policy (NUC_SEGURO_ONOFF).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;
import bankserver.insurance.Programacion;

import java.util.LinkedHashMap;
import java.util.Map;

public class SegurosOnOffProgramacionFechasBorrado implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        String id = req.str("API_ID");
        if (!Programacion.fechas(Insurance.onOff(req, req.str("NUC_SEGURO_ONOFF"))).removeIf(f -> f.get("API_ID").equals(id))) {
            throw new Ko("KO_ERROR_NEGOCIO", "FECHA_NO_PROGRAMADA");
        }
        return new LinkedHashMap<>();
    }
}
