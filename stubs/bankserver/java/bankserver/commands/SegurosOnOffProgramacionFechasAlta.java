/*
 * Stand-in for the bank's SegurosOnOffProgramacionFechasAlta command: schedules an on/off policy (NUC_SEGURO_ONOFF) to
 * switch on on a future date (FECHA_A_PROGRAMAR yyyy-MM-dd) and answers the new entry's API_ID.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.insurance.Insurance;
import bankserver.insurance.Programacion;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SegurosOnOffProgramacionFechasAlta implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        List<Map<String, Object>> fechas = Programacion.fechas(Insurance.onOff(req, req.str("NUC_SEGURO_ONOFF")));
        String fecha = req.str("FECHA_A_PROGRAMAR");
        try {
            if (!LocalDate.parse(fecha).isAfter(LocalDate.now())) {
                throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "FECHA_NO_VALIDA");
            }
        } catch (DateTimeParseException | NullPointerException e) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "FECHA_NO_VALIDA");
        }
        for (Map<String, Object> f : fechas) {
            if (fecha.equals(f.get("FECHA"))) {
                throw new Ko("KO_ERROR_NEGOCIO", "FECHA_YA_PROGRAMADA");
            }
        }
        int next = 1;
        for (Map<String, Object> f : fechas) {
            next = Math.max(next, Integer.parseInt(f.get("API_ID").toString().replaceAll("\\D", "")) + 1);
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("API_ID", "F" + next);
        entry.put("FECHA", fecha);
        fechas.add(entry);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("API_ID", entry.get("API_ID"));
        return reply;
    }
}
