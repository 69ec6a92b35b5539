/*
 * Part of the stand-in bank server (see BankServer): the flat-rate plan rule of the bank's insurance back end. The
 * monthly fee is the included policies' annual premiums over 12, less the discount that data.json "insurance"
 * BONIFICACIONES gives for that number of policies; simulations are kept under SIMULACIONES until accepted.
 */
package bankserver.insurance;

import bankserver.Ko;
import bankserver.Request;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TarifaPlana {
    private TarifaPlana() {
    }

    /** The customer's plan with this NUC, or null for a new plan (blank NUC); a KO for an unknown one. */
    public static Map<String, Object> plan(Request req, String nuc) throws Ko {
        if (nuc == null || nuc.isEmpty()) {
            return null;
        }
        for (Map<String, Object> p : Insurance.list(Insurance.section(req), "TARIFAS_PLANAS")) {
            if (nuc.equals(p.get("NUC"))) {
                return p;
            }
        }
        throw new Ko("KO_ERROR_NEGOCIO", "TARIFA_PLANA_NO_EXISTE");
    }

    public static Map<String, Object> simulate(Request req, String nucPlan, List<?> nucs) throws Ko {
        Map<String, Object> section = Insurance.section(req);
        plan(req, nucPlan);
        if (nucs == null || nucs.isEmpty()) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "TARIFA_PLANA_SIN_SEGUROS");
        }
        BigDecimal anual = BigDecimal.ZERO;
        Object currency = null;
        List<Map<String, Object>> seguros = new ArrayList<>();
        for (Object nuc : nucs) {
            Map<String, Object> policy = Insurance.policy(req, String.valueOf(nuc));
            currency = Insurance.map(policy, "DATOS_VARIABLES").get("PRIMA");
            BigDecimal prima = Insurance.amount(currency);
            anual = anual.add(prima);
            Map<String, Object> s = new LinkedHashMap<>();
            for (String k : new String[]{"NUC", "API_ID", "TITULO", "SUBTITULO", "TIPO_PRODUCTO", "CODIGO_CATEGORIA_PRODUCTO",
                    "CODIGO_SUBCATEGORIA_PRODUCTO", "ES_ON_OFF"}) {
                s.put(k, policy.getOrDefault(k, ""));
            }
            s.put("PRIMA_ANUAL", Insurance.importe(prima, currency));
            s.put("ES_TOMADOR_SEGURO", "S");
            s.put("ACTIVO", "S");
            s.put("PARTICIPA_EN_PROXIMA_CUOTA", "S");
            s.put("ES_APORTACION", "N");
            s.put("FECHA_ACTIVACION", LocalDate.now().withDayOfMonth(1).plusMonths(1).atStartOfDay().format(DateTimeFormatter.ofPattern(Insurance.FECHA)));
            seguros.add(s);
        }
        Object pct = Insurance.map(section, "BONIFICACIONES").getOrDefault(String.valueOf(nucs.size()), "0");
        BigDecimal cuota = anual.divide(BigDecimal.valueOf(12), 2, RoundingMode.HALF_UP)
                .multiply(BigDecimal.valueOf(100).subtract(new BigDecimal(pct.toString())))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        Map<String, Object> simulaciones = Insurance.map(section, "SIMULACIONES");
        String id = "TP-" + (simulaciones.size() + 1);
        Map<String, Object> sim = new LinkedHashMap<>();
        sim.put("ID_SIMULACION", id);
        sim.put("FECHA_PROXIMA_CUOTA", LocalDate.now().withDayOfMonth(1).plusMonths(1).toString());
        sim.put("POCENTAJE_BONIFICACION", pct.toString());
        sim.put("CUOTA_MENSUAL", Insurance.importe(cuota, currency));
        Map<String, Object> centimos = Insurance.importe(cuota, currency);
        centimos.put("IMPORTE", cuota.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString());
        sim.put("CUOTA_MENSUAL_CENTIMOS", centimos);
        sim.put("SEGUROS", seguros);
        Map<String, Object> kept = new LinkedHashMap<>(sim);
        kept.put("NUC_TARIFA_PLANA", nucPlan == null ? "" : nucPlan);
        simulaciones.put(id, kept);
        return sim;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> simulation(Request req, String id) throws Ko {
        Object sim = Insurance.map(Insurance.section(req), "SIMULACIONES").get(id);
        if (!(sim instanceof Map)) {
            throw new Ko("KO_ERROR_NEGOCIO", "SIMULACION_NO_EXISTE");
        }
        return (Map<String, Object>) sim;
    }

    /** A document link on this server (the app opens it). */
    public static String document(Request req, String name) {
        return req.server.url + "/seguros/documentos/" + name + ".pdf";
    }
}
