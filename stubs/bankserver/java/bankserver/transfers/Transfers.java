/*
 * Part of the stand-in bank server (see BankServer): what the transfer, own-product transfer and bill payment
 * commands share. Products are the entries of data.json "accounts" (NUMEROCUENTA or IBAN) and "cards"
 * (NUMEROTARJETA); a payment lowers the available balance of one and a transfer to one of the customer's own
 * products raises another. Commissions and limits come from data.json "transfers".
 */
package bankserver.transfers;

import bankserver.Data;
import bankserver.Ko;
import bankserver.Request;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Transfers {

    private static int lastReference;

    private Transfers() {
    }

    /** The customer's account (by number or IBAN) or card (by number), or null. */
    public static Map<String, Object> product(Data data, Object number) {
        if (number == null) {
            return null;
        }
        String n = number.toString().replace(" ", "");
        Map<String, Object> p = data.find("accounts", "NUMEROCUENTA", n);
        if (p == null) {
            p = data.find("accounts", "IBAN", n);
        }
        return p != null ? p : data.find("cards", "NUMEROTARJETA", n);
    }

    /** The paying product named by the request's ORIGEN, or a KO. */
    public static Map<String, Object> source(Request req) throws Ko {
        Map<String, Object> p = product(req.data, req.str("ORIGEN"));
        if (p == null) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "PRODUCTO_NO_EXISTE");
        }
        return p;
    }

    public static boolean isCard(Map<String, Object> product) {
        return product.containsKey("NUMEROTARJETA");
    }

    /** IMPORTE_CENTIMOS of the request; a missing, unreadable, zero or negative amount is a KO. */
    public static long amount(Request req) throws Ko {
        try {
            long cents = Long.parseLong(req.str("IMPORTE_CENTIMOS").trim());
            if (cents > 0) {
                return cents;
            }
        } catch (RuntimeException e) {
            // falls through to the KO
        }
        throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "IMPORTE_TRANSFERENCIA_NO_VALIDO");
    }

    public static long available(Map<String, Object> product) {
        Object v = product.get(isCard(product) ? "IMPORTEDISPONIBLE_CENTIMOS" : "DISPONIBLE_CENTIMOS");
        return v == null ? 0 : Long.parseLong(v.toString());
    }

    /** A KO unless the product can pay cents. */
    public static void requireFunds(Map<String, Object> product, long cents) throws Ko {
        if (available(product) < cents) {
            throw new Ko("KO_ERROR_NEGOCIO", "SALDO_INSUFICIENTE");
        }
    }

    /** Adds delta (negative: a payment) to the product's balances, in cents and as text. */
    public static void move(Map<String, Object> product, long delta) {
        String[] keys = isCard(product) ? new String[]{"IMPORTEDISPONIBLE"} : new String[]{"SALDO", "DISPONIBLE"};
        for (String key : keys) {
            Object v = product.get(key + "_CENTIMOS");
            long cents = (v == null ? 0 : Long.parseLong(v.toString())) + delta;
            product.put(key + "_CENTIMOS", Long.toString(cents));
            product.put(key, text(cents));
        }
    }

    /** Cents as the bank writes amounts: 125000 -> "1.250,00". */
    public static String text(long cents) {
        String units = String.format("%,d", Math.abs(cents) / 100).replace(',', '.');
        return (cents < 0 ? "-" : "") + units + String.format(",%02d", Math.abs(cents) % 100);
    }

    /** ISO 13616 check: country, check digits and account, whose mod-97 remainder must be 1. */
    public static boolean validIban(String iban) {
        if (iban == null) {
            return false;
        }
        String s = iban.replace(" ", "").toUpperCase();
        if (!s.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")) {
            return false;
        }
        StringBuilder digits = new StringBuilder();
        for (char ch : (s.substring(4) + s.substring(0, 4)).toCharArray()) {
            digits.append(Character.isDigit(ch) ? String.valueOf(ch) : String.valueOf(ch - 'A' + 10));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    /** A setting of data.json "transfers" in cents (0 if absent). */
    public static long setting(Data data, String key) {
        Object v = data.section("transfers").get(key);
        return v == null ? 0 : Long.parseLong(v.toString());
    }

    /** One commission entry (COMISION[] of the replies). */
    public static Map<String, Object> commission(Object concept, long cents, Map<String, Object> source) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("CONCEPTO", concept);
        c.put("IMPORTE", text(cents));
        c.put("IMPORTE_CENTIMOS", Long.toString(cents));
        c.put("MONEDA_HOST", source.get("MONEDA_HOST"));
        return c;
    }

    /** A new operation reference, unique in this server's run. */
    public static synchronized String reference(String prefix) {
        return prefix + String.format("%08d", ++lastReference);
    }

    /** Keeps the operation in data.json "operations" (the answer of a later query, and what a test reads). */
    public static void record(Data data, String reference, String command, Map<String, Object> source, Object destination,
                              long cents, long commission) {
        Map<String, Object> op = new LinkedHashMap<>();
        op.put("REFERENCIA_OPERACION", reference);
        op.put("NOMBRECOMANDO", command);
        op.put("ORIGEN", source.getOrDefault("NUMEROCUENTA", source.get("NUMEROTARJETA")));
        op.put("DESTINO", destination);
        op.put("IMPORTE_CENTIMOS", Long.toString(cents));
        op.put("COMISION_CENTIMOS", Long.toString(commission));
        List<Map<String, Object>> ops = data.list("operations");
        ops.add(op);
    }

    /** The deep link that repeats an operation (FAVORITO_URL of the replies). */
    public static String favouriteUrl(Data data, String path, Map<String, String> query) {
        StringBuilder url = new StringBuilder(String.valueOf(data.section("transfers").getOrDefault("FAVORITO_URL_BASE", "")))
                .append(path);
        String sep = "?";
        for (Map.Entry<String, String> q : query.entrySet()) {
            if (q.getValue() != null && !q.getValue().isEmpty()) {
                url.append(sep).append(q.getKey()).append('=').append(java.net.URLEncoder.encode(q.getValue(), java.nio.charset.StandardCharsets.UTF_8));
                sep = "&";
            }
        }
        return url.toString();
    }
}
