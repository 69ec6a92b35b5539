/*
 * Part of the stand-in bank server (see BankServer): the insurance data (data.json "insurance") and the rules its
 * commands share. Stands in for the bank's insurance back end.
 */
package bankserver.insurance;

import bankserver.Ko;
import bankserver.Request;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Insurance {
    public static final String FECHA = "yyyy-MM-dd'T'HH:mm:ss";

    private Insurance() {
    }

    public static Map<String, Object> section(Request req) throws Ko {
        req.requireLogin();
        return req.data.section("insurance");
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> list(Map<String, Object> section, String key) {
        return (List<Map<String, Object>>) section.computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> map(Map<String, Object> parent, String key) {
        return (Map<String, Object>) parent.computeIfAbsent(key, k -> new LinkedHashMap<String, Object>());
    }

    /** The policy whose API_ID or NUC is the given value; a KO when there is none. */
    public static Map<String, Object> policy(Request req, String id) throws Ko {
        for (Map<String, Object> p : list(section(req), "SEGUROS")) {
            if (id != null && (id.equals(p.get("API_ID")) || id.equals(p.get("NUC")))) {
                return p;
            }
        }
        throw new Ko("KO_ERROR_NEGOCIO", "SEGURO_NO_EXISTE");
    }

    /** A policy operation flag of OPERATIVA must be "S". */
    public static void allowed(Map<String, Object> policy, String operation) throws Ko {
        if (!"S".equals(map(policy, "OPERATIVA").get(operation))) {
            throw new Ko("KO_ERROR_NEGOCIO", "OPERACION_NO_PERMITIDA");
        }
    }

    /** The on/off data of a policy (detail, schedule, beneficiaries), kept under "ONOFF" by NUC. */
    public static Map<String, Object> onOff(Request req, String nuc) throws Ko {
        Map<String, Object> policy = policy(req, nuc);
        if (!"S".equals(policy.get("ES_ON_OFF"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "SEGURO_NO_EXISTE");
        }
        return map(map(section(req), "ONOFF"), (String) policy.get("NUC"));
    }

    public static String now() {
        return new SimpleDateFormat(FECHA).format(new Date());
    }

    public static String format(Date d) {
        return new SimpleDateFormat(FECHA).format(d);
    }

    public static Date parse(Object s) {
        try {
            return s == null || s.toString().isEmpty() ? null : new SimpleDateFormat(FECHA).parse(s.toString());
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** An amount as the app writes it ("1.234,50", "155.000" grouped without decimals, "1234.5", "1234"). */
    public static BigDecimal amount(Object importe) throws Ko {
        if (importe instanceof Map) {
            importe = ((Map<?, ?>) importe).get("IMPORTE");
        }
        if (importe == null) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "IMPORTE_NO_VALIDO");
        }
        String s = importe.toString().trim();
        if (s.contains(",") || s.matches("-?\\d{1,3}(\\.\\d{3})+")) {
            s = s.replace(".", "").replace(',', '.');
        }
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "IMPORTE_NO_VALIDO");
        }
    }

    /**
     * An amount table as the app reads it (IMPORTE with a decimal comma, MONEDA, CODIGO_MONEDA), in the currency of the
     * product's amount table [of].
     */
    public static Map<String, Object> importe(BigDecimal value, Object of) {
        Map<?, ?> currency = of instanceof Map ? (Map<?, ?>) of : Map.of();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("IMPORTE", value.setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ','));
        m.put("MONEDA", currency.get("MONEDA"));
        m.put("CODIGO_MONEDA", currency.get("CODIGO_MONEDA"));
        return m;
    }

    /** A success answer with the popup texts of a data.json message. */
    public static Map<String, Object> popup(Request req, String message) {
        Map<String, Object> m = req.data.message(message);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("POPUP_TITULO", m.get("title"));
        reply.put("POPUP_TEXTO", m.get("text"));
        return reply;
    }

    public static String flag(Request req, String key) throws Ko {
        String v = req.str(key);
        if (!"S".equals(v) && !"N".equals(v)) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "PARAMETRO_NO_VALIDO");
        }
        return v;
    }
}
