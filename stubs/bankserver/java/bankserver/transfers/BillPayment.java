/*
 * Part of the stand-in bank server (see BankServer): bill payments (PagoRecibosServiciosPT, PagoRecibosEstadoPT,
 * PagoRecibosTelefonoPT). The paying product's available balance goes down by the amount; the reply carries the
 * operation's reference. Phone top-ups name an operator and an operation type of data.json "operators".
 */
package bankserver.transfers;

import bankserver.Ko;
import bankserver.Request;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillPayment {

    private BillPayment() {
    }

    /** Checks the payee's fields (a KO names the wrong one), then pays. */
    public static Map<String, Object> pay(Request req, String payee) throws Ko {
        req.requireLogin();
        Map<String, Object> source = Transfers.source(req);
        long cents = Transfers.amount(req);
        Transfers.requireFunds(source, cents);
        Transfers.move(source, -cents);
        String reference = Transfers.reference("PR");
        Transfers.record(req.data, reference, req.name, source, payee, cents, 0);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("REFERENCIA_OPERACION", reference);
        return reply;
    }

    /** The parameter without spaces; a KO unless it is digits only, of the given lengths. */
    public static String digits(Request req, String key, int min, int max) throws Ko {
        String v = req.str(key) == null ? null : req.str(key).replace(" ", "");
        if (v == null || !v.matches("[0-9]{" + min + "," + max + "}")) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "PARAMETRO_NO_VALIDO").with("CAMPO", key);
        }
        return v;
    }

    /** The operator of CODIGO_OPERADORA offering COD_TIPO_OPERACION, or a KO. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> operator(Request req) throws Ko {
        Map<String, Object> op = req.data.find("operators", "CODIGO_OPERADORA", req.str("CODIGO_OPERADORA"));
        if (op == null) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "OPERADORA_NO_EXISTE");
        }
        for (Map<String, Object> type : (List<Map<String, Object>>) op.get("TIPOS_OPERACION")) {
            if (String.valueOf(type.get("COD_TIPO_OPERACION")).equals(req.str("COD_TIPO_OPERACION"))) {
                return op;
            }
        }
        throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "OPERADORA_NO_EXISTE");
    }
}
