/*
 * Part of the stand-in bank server (see BankServer): the on/off schedule of the bank's insurance back end: weekdays
 * (SEMANAL: LUNES..DOMINGO S/N) and single dates (FECHAS: [{API_ID, FECHA yyyy-MM-dd}]) of a policy's ONOFF entry.
 */
package bankserver.insurance;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Programacion {
    public static final String[] DIAS = {"LUNES", "MARTES", "MIERCOLES", "JUEVES", "VIERNES", "SABADO", "DOMINGO"};

    private Programacion() {
    }

    public static Map<String, Object> semanal(Map<String, Object> onOff) {
        Map<String, Object> semanal = Insurance.map(onOff, "SEMANAL");
        for (String d : DIAS) {
            semanal.putIfAbsent(d, "N");
        }
        return semanal;
    }

    public static List<Map<String, Object>> fechas(Map<String, Object> onOff) {
        return Insurance.list(onOff, "FECHAS");
    }

    /** CALENDARIO as the app reads it: year -> [{MES, DIAS: [{DIA, API_ID}]}], months and days in date order. */
    public static Map<String, Object> calendario(Map<String, Object> onOff) {
        List<Map<String, Object>> fechas = new ArrayList<>(fechas(onOff));
        fechas.sort((a, b) -> a.get("FECHA").toString().compareTo(b.get("FECHA").toString()));
        Map<String, Object> calendario = new LinkedHashMap<>();
        for (Map<String, Object> f : fechas) {
            String[] ymd = f.get("FECHA").toString().split("-");
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> meses = (List<Map<String, Object>>) calendario.computeIfAbsent(ymd[0], k -> new ArrayList<>());
            String mes = String.valueOf(Integer.parseInt(ymd[1]));
            Map<String, Object> m = meses.isEmpty() ? null : meses.get(meses.size() - 1);
            if (m == null || !mes.equals(m.get("MES"))) {
                m = new LinkedHashMap<>();
                m.put("MES", mes);
                m.put("DIAS", new ArrayList<Map<String, Object>>());
                meses.add(m);
            }
            Map<String, Object> dia = new LinkedHashMap<>();
            dia.put("DIA", String.valueOf(Integer.parseInt(ymd[2])));
            dia.put("API_ID", f.get("API_ID"));
            Insurance.list(m, "DIAS").add(dia);
        }
        return calendario;
    }
}
