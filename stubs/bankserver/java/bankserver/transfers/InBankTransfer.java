/*
 * Part of the stand-in bank server (see BankServer): the transfer between the customer's own products
 * (ConsultaComisionTraspasosC/T, TraspasosC/T). Between accounts (C) it is free but for the emailed proof
 * (JUSTIFICANTE, data.json "transfers" COMISION_JUSTIFICANTE_CENTIMOS); with a card (T) it pays
 * COMISION_TRASPASO_TARJETA_CENTIMOS plus IMPUESTO_SELO_PORCENTAJE of it as stamp duty. The commissions are named by
 * data.json "messages" COMISION_TRASPASO and IMPUESTO_SELO.
 */
package bankserver.transfers;

import bankserver.Ko;
import bankserver.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InBankTransfer {
    final Map<String, Object> source;
    final Map<String, Object> destination;
    final long cents;
    final long commissionNoFees;
    final long fees;

    InBankTransfer(Request req, boolean card) throws Ko {
        req.requireLogin();
        source = Transfers.source(req);
        destination = Transfers.product(req.data, req.str("DESTINO"));
        if (destination == null) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "PRODUCTO_NO_EXISTE");
        }
        if (destination == source) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "MISMO_PRODUCTO");
        }
        if (card != (Transfers.isCard(source) || Transfers.isCard(destination))) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "OPERACION_NO_PERMITIDA");
        }
        cents = Transfers.amount(req);
        if (card) {
            commissionNoFees = Transfers.setting(req.data, "COMISION_TRASPASO_TARJETA_CENTIMOS");
            fees = commissionNoFees * Transfers.setting(req.data, "IMPUESTO_SELO_PORCENTAJE") / 100;
        } else {
            commissionNoFees = Boolean.parseBoolean(req.str("JUSTIFICANTE"))
                    ? Transfers.setting(req.data, "COMISION_JUSTIFICANTE_CENTIMOS") : 0;
            fees = 0;
        }
        Transfers.requireFunds(source, cents + commissionNoFees + fees);
    }

    Map<String, Object> amounts(Request req) {
        Map<String, Object> reply = new LinkedHashMap<>();
        List<Object> list = new ArrayList<>();
        if (commissionNoFees > 0) {
            list.add(Transfers.commission(req.data.message("COMISION_TRASPASO").get("text"), commissionNoFees, source));
        }
        if (fees > 0) {
            list.add(Transfers.commission(req.data.message("IMPUESTO_SELO").get("text"), fees, source));
        }
        reply.put("COMISION", list);
        reply.put("IMPORTE", Transfers.text(commissionNoFees + fees));
        reply.put("IMPORTE_CENTIMOS", Long.toString(commissionNoFees + fees));
        reply.put("MONEDA", source.get("MONEDA"));
        reply.put("MONEDA_HOST", source.get("MONEDA_HOST"));
        return reply;
    }

    /** ConsultaComisionTraspasosC/T. */
    public static Map<String, Object> consult(Request req, boolean card) throws Ko {
        InBankTransfer t = new InBankTransfer(req, card);
        Map<String, Object> reply = t.amounts(req);
        reply.put("COMISION_SIN_IMPUESTOS_CENTIMOS", Long.toString(t.commissionNoFees));
        reply.put("IMPUESTOS_CENTIMOS", Long.toString(t.fees));
        return reply;
    }

    /** TraspasosC/T: lowers the source, raises the destination. */
    public static Map<String, Object> execute(Request req, boolean card) throws Ko {
        InBankTransfer t = new InBankTransfer(req, card);
        Transfers.move(t.source, -(t.cents + t.commissionNoFees + t.fees));
        Transfers.move(t.destination, t.cents);
        String reference = Transfers.reference("TP");
        Object destNumber = t.destination.getOrDefault("NUMEROCUENTA", t.destination.get("NUMEROTARJETA"));
        Transfers.record(req.data, reference, req.name, t.source, destNumber, t.cents, t.commissionNoFees + t.fees);
        Map<String, String> query = new LinkedHashMap<>();
        query.put("destino", String.valueOf(destNumber));
        query.put("importe", Long.toString(t.cents));
        query.put("concepto", req.str("CONCEPTO"));
        Map<String, Object> reply = t.amounts(req);
        reply.put("REFERENCIA_OPERACION", reference);
        reply.put("FAVORITO_URL", Transfers.favouriteUrl(req.data, "operacion/traspaso/" + t.source.get("NOTIF_HASH_ID"), query));
        return reply;
    }
}
