/*
 * Part of the stand-in bank server (see BankServer): the transfer to an IBAN (ConsultaComisionTransferencias,
 * Transferencias). A transfer to one of the customer's own accounts is free and raises its balance; one to another
 * bank pays data.json "transfers" COMISION_TRANSFERENCIA_CENTIMOS and, from DIRECCION_OBLIGATORIA_DESDE_CENTIMOS on,
 * needs the beneficiary's address. The commission is named by data.json "messages" COMISION_TRANSFERENCIA.
 */
package bankserver.transfers;

import bankserver.Ko;
import bankserver.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TransferQuote {
    final Map<String, Object> source;
    final Map<String, Object> ownDestination;
    final String destination;
    final long cents;
    final long commission;
    final boolean addressRequired;

    TransferQuote(Request req) throws Ko {
        req.requireLogin();
        source = Transfers.source(req);
        cents = Transfers.amount(req);
        destination = req.str("DESTINO") == null ? null : req.str("DESTINO").replace(" ", "").toUpperCase();
        if (!Transfers.validIban(destination)) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "IBAN_NO_VALIDO");
        }
        ownDestination = req.data.find("accounts", "IBAN", destination);
        if (ownDestination == source) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "MISMO_PRODUCTO");
        }
        commission = ownDestination != null ? 0 : Transfers.setting(req.data, "COMISION_TRANSFERENCIA_CENTIMOS");
        long addressFrom = Transfers.setting(req.data, "DIRECCION_OBLIGATORIA_DESDE_CENTIMOS");
        addressRequired = ownDestination == null && addressFrom > 0 && cents >= addressFrom;
        Transfers.requireFunds(source, cents + commission);
    }

    /** ConsultaComisionTransferencias: the commission and whether the address is needed. */
    public static Map<String, Object> consult(Request req) throws Ko {
        TransferQuote q = new TransferQuote(req);
        Map<String, Object> reply = new LinkedHashMap<>();
        List<Object> list = new ArrayList<>();
        if (q.commission > 0) {
            list.add(Transfers.commission(req.data.message("COMISION_TRANSFERENCIA").get("text"), q.commission, q.source));
        }
        reply.put("COMISION", list);
        reply.put("IMPORTE", Transfers.text(q.commission));
        reply.put("IMPORTE_CENTIMOS", Long.toString(q.commission));
        reply.put("MONEDA", q.source.get("MONEDA"));
        reply.put("MONEDA_HOST", q.source.get("MONEDA_HOST"));
        reply.put("DIRECCION_OBLIGATORIA", q.addressRequired ? "S" : "N");
        return reply;
    }

    /** Transferencias: moves the money and answers the operation's reference and the favourite's link. */
    public static Map<String, Object> execute(Request req) throws Ko {
        TransferQuote q = new TransferQuote(req);
        if (q.addressRequired && (isEmpty(req.str("DIRECCION_BENEFICIARIO")) || isEmpty(req.str("LOCALIDAD_BENEFICIARIO")))) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DIRECCION_OBLIGATORIA");
        }
        Transfers.move(q.source, -(q.cents + q.commission));
        if (q.ownDestination != null) {
            Transfers.move(q.ownDestination, q.cents);
        }
        String reference = Transfers.reference("TR");
        Transfers.record(req.data, reference, req.name, q.source, q.destination, q.cents, q.commission);
        Map<String, String> query = new LinkedHashMap<>();
        query.put("destino", q.destination);
        query.put("beneficiario", req.str("NOMBRE"));
        query.put("importe", Long.toString(q.cents));
        query.put("concepto", req.str("CONCEPTO"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("REFERENCIA_OPERACION", reference);
        reply.put("FAVORITO_URL", Transfers.favouriteUrl(req.data, "operacion/transferencia/" + q.source.get("NOTIF_HASH_ID"), query));
        return reply;
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
