/*
 * Stand-in for the bank's UltimosMovimientos command: the movements of one of the customer's accounts (data.json
 * "movements", each naming its account in CUENTA), newest first, limited to FECHA_INICIO..FECHA_FIN (epoch seconds)
 * when the request gives them. Each movement of the data is dated DIAS days before today at HORA, so the data set's
 * periods hold on any day.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UltimosMovimientos implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        String account = req.str("CUENTA");
        if (req.data.find("accounts", "NUMEROCUENTA", account) == null) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
        long from = seconds(req.str("FECHA_INICIO"), Long.MIN_VALUE);
        long to = seconds(req.str("FECHA_FIN"), Long.MAX_VALUE);
        List<Object> movements = new ArrayList<>();
        for (Map<String, Object> m : req.data.list("movements")) {
            LocalDateTime day = LocalDate.now().minusDays(((Number) m.get("DIAS")).longValue()).atTime(LocalTime.parse((String) m.get("HORA")));
            long at = day.atZone(ZoneId.systemDefault()).toEpochSecond();
            if (String.valueOf(m.get("CUENTA")).equals(account) && at >= from && at <= to) {
                Hashtable<String, Object> h = new Hashtable<>(m);
                h.remove("CUENTA");
                h.remove("DIAS");
                h.remove("HORA");
                String date = day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
                h.put("FCONTABLE", date);
                h.put("FVALOR", date);
                h.put("OP_TIME_STAMP", String.valueOf(at));
                h.put("OP_DATE_TIME", day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")));
                movements.add(h);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("MOVIMIENTOS", movements);
        return reply;
    }

    static long seconds(String s, long otherwise) throws Ko {
        if (s == null) {
            return otherwise;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
    }
}
