/*
 * Part of the stand-in bank server (see BankServer): shared code of the investments, direct debits and product
 * catalogue commands (data.json "investments", "securities", "security_lots", "funds", "plans", "fund_movements",
 * "plan_movements", "debits", "catalogue").
 */
package bankserver.investments;

import bankserver.Ko;
import bankserver.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Investments {

    /** Movements answered per page of MovimientosFondo/MovimientosPlan. */
    public static final int PAGE = 10;

    /** The customer's products of a data section (funds, plans) under listKey, with their total in cents and currency. */
    public static Map<String, Object> products(Request req, String section, String listKey) throws Ko {
        req.requireLogin();
        long total = 0;
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> p : req.data.list(section)) {
            products.add(p);
            total += Long.parseLong(String.valueOf(p.get("SALDO_CENTIMOS")));
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put(listKey, products);
        reply.put("TOTAL_CENTIMOS", String.valueOf(total));
        reply.put("MONEDA_HOST", products.isEmpty() ? null : ((Map<?, ?>) products.get(0)).get("MONEDA_HOST"));
        return reply;
    }

    /** An entry without the keys that only the server uses. */
    public static Map<String, Object> copy(Map<String, Object> entry, String... leaveOut) {
        Map<String, Object> m = new LinkedHashMap<>(entry);
        for (String k : leaveOut) {
            m.remove(k);
        }
        return m;
    }

    /**
     * One page of a product's movements (section entries whose productKey equals the request's productKey), in data
     * order, starting at SECUENCIA_ID (the index the previous page handed out); SECUENCIA_ID goes back only when more
     * remain.
     */
    public static Map<String, Object> movements(Request req, String section, String productKey, String productSection)
            throws Ko {
        req.requireLogin();
        String product = req.str(productKey);
        if (req.data.find(productSection, productKey, product) == null) {
            throw new Ko("KO_ERROR_NEGOCIO", "INVERSION_NO_EXISTE");
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> m : req.data.list(section)) {
            if (product.equals(String.valueOf(m.get(productKey)))) {
                all.add(copy(m, productKey));
            }
        }
        int from;
        try {
            from = req.str("SECUENCIA_ID") == null ? 0 : Integer.parseInt(req.str("SECUENCIA_ID"));
        } catch (NumberFormatException e) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
        int to = Math.min(all.size(), Math.max(from, 0) + PAGE);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("MOVIMIENTOS", new ArrayList<Object>(all.subList(Math.min(Math.max(from, 0), to), to)));
        if (to < all.size()) {
            reply.put("SECUENCIA_ID", String.valueOf(to));
        }
        return reply;
    }

    /** The customer's direct debit that the request names (CUENTA, CODIGO_EMPRESA and, when given, NUMERO_DOMICILIACION). */
    public static Map<String, Object> debit(Request req) throws Ko {
        req.requireLogin();
        for (Map<String, Object> d : req.data.list("debits")) {
            if (String.valueOf(d.get("CUENTA")).equals(req.str("CUENTA"))
                    && String.valueOf(d.get("CODIGO_EMPRESA")).equals(req.str("CODIGO_EMPRESA"))
                    && (req.str("NUMERO_DOMICILIACION") == null
                    || String.valueOf(d.get("NUMERO_DOMICILIACION")).equals(req.str("NUMERO_DOMICILIACION")))) {
                return d;
            }
        }
        throw new Ko("KO_ERROR_NEGOCIO", "DOMICILIACION_NO_EXISTE");
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> receipts(Map<String, Object> debit) {
        return (List<Map<String, Object>>) debit.computeIfAbsent("RECIBOS", k -> new ArrayList<Map<String, Object>>());
    }

    /**
     * Returns, pays or rejects the receipt the request names (NUM_REMESA_ADEU, NUM_ADEUDO_ADEU) when its flag allows
     * it: the receipt takes the new state and allows nothing more. The answer's PANTALLA is the receipt screen, titled
     * and described by data.json "messages" [message] (title, text).
     */
    public static Map<String, Object> receiptOperation(Request req, String allowKey, String estado, String message)
            throws Ko {
        Map<String, Object> debit = debit(req);
        Map<String, Object> receipt = null;
        for (Map<String, Object> r : receipts(debit)) {
            if (String.valueOf(r.get("NUM_REMESA_ADEU")).equals(req.str("NUM_REMESA_ADEU"))
                    && String.valueOf(r.get("NUM_ADEUDO_ADEU")).equals(req.str("NUM_ADEUDO_ADEU"))) {
                receipt = r;
            }
        }
        if (receipt == null) {
            throw new Ko("KO_ERROR_NEGOCIO", "RECIBO_NO_EXISTE");
        }
        if (!"SI".equalsIgnoreCase(String.valueOf(receipt.get(allowKey)))) {
            throw new Ko("KO_ERROR_NEGOCIO", "OPERACION_RECIBO_NO_PERMITIDA");
        }
        String descripcion = String.valueOf(req.data.message(message).get("text"));
        receipt.put("ESTADO_ADEUDO", estado);
        receipt.put("DESCRIP_ESTADO_ADEUDO", descripcion);
        receipt.put("RESULTADO_OPERACION_L", descripcion);
        receipt.put("ALLOW_DEVOLVER", "NO");
        receipt.put("ALLOW_RECHAZAR", "NO");
        receipt.put("ALLOW_COBRAR", "NO");
        Map<String, Object> pantalla = new LinkedHashMap<>();
        pantalla.put("00_TITULO", req.data.message(message).get("title"));
        pantalla.put("00_TIPO", "RECIBO_" + descripcion);
        pantalla.put("01_Empresa", debit.get("EMPRESA"));
        pantalla.put("02_Fecha", receipt.get("FECHA_ADEUDO"));
        pantalla.put("03_Importe", receipt.get("IMPORTE_EDITADO"));
        pantalla.put("04_Estado", descripcion);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("PANTALLA", pantalla);
        return reply;
    }

    /** A catalogue (data.json "catalogue", by command name): its products. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> catalogue(Request req) throws Ko {
        req.requireLogin();
        Object products = req.data.section("catalogue").get(req.name);
        if (!(products instanceof List)) {
            throw new Ko("KO_ERROR_NEGOCIO", "CATALOGO_NO_DISPONIBLE");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("PRODUCTOS", new ArrayList<>((List<Object>) products));
        return reply;
    }
}
