/*
 * Part of the stand-in bank server (see BankServer): what the provisioning and login commands share: the
 * customer's credentials, the device being enrolled, and the global position that the overview caches.
 */
package bankserver.login;

import bankserver.Data;
import bankserver.Ko;
import bankserver.Request;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class Login {

    /** Refuses a provisioning whose identifier (the customer's alias or one of their card numbers) or PIN is wrong. */
    public static void checkCredentials(Request req) throws Ko {
        Data data = req.data;
        String alias = req.str("ALIAS") == null ? null : req.str("ALIAS").trim();
        boolean known = alias != null && (alias.equals(data.customer().get("ALIAS")) || data.find("cards", "NUMEROTARJETA", alias) != null);
        if (!known || !checkPin(data, req.str("PIN"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "DATOS_ACCESO_INCORRECTOS");
        }
    }

    public static boolean checkPin(Data data, String pin) {
        return pin != null && pin.equals(data.customer().get("PIN"));
    }

    /** The device that ProvisionInit opened for this DEVICE_ID and that is not enrolled yet. */
    public static Map<String, Object> pendingDevice(Request req) throws Ko {
        List<Map<String, Object>> devices = req.data.list("devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            Map<String, Object> d = devices.get(i);
            if ("PENDIENTE".equals(d.get("ESTADO")) && String.valueOf(d.get("DEVICE_ID")).equals(req.str("DEVICE_ID"))) {
                return d;
            }
        }
        throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "ALTA_NO_INICIADA");
    }

    /** The customer's mobile number as the bank shows it: all but the last four digits hidden. */
    public static String msisdn(Data data) {
        String phone = String.valueOf(data.customer().get("MOVIL"));
        return "*".repeat(Math.max(0, phone.length() - 4)) + phone.substring(Math.max(0, phone.length() - 4));
    }

    public static String yesNo(Object flag) {
        return Boolean.TRUE.equals(flag) ? "S" : "N";
    }

    /** The customer's products and settings, under the keys OverviewModel.fromHashtable reads. */
    public static Map<String, Object> globalPosition(Data data) {
        Map<String, Object> c = data.customer();
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("NOMBRE_CLIENTE", c.get("NOMBRE_CLIENTE"));
        reply.put("FECHA_ULTIMO_ACCESO", c.get("FECHA_ULTIMO_ACCESO"));
        reply.put("CAMBIO_PIN_OBLIGATORIO", c.get("CAMBIO_PIN_OBLIGATORIO"));
        reply.put("PIN_TOKEN", c.get("PIN_TOKEN"));
        reply.put("TIENE_GESTOR", c.get("TIENE_GESTOR"));
        reply.put("READ_ONLY_MODE", c.get("READ_ONLY_MODE"));
        reply.put("PARAMETROS", c.get("PARAMETROS"));
        reply.put("PUBLICIDAD", c.get("PUBLICIDAD"));
        reply.put("FAVORITOS", data.list("favourites"));
        // An account the customer hid (ModificarAliasCuenta, "VISIBLE": false) is left out.
        reply.put("CUENTAS", data.list("accounts").stream().filter(a -> !Boolean.FALSE.equals(a.get("VISIBLE"))).collect(Collectors.toList()));
        reply.put("TARJETAS", data.list("cards"));
        reply.put("PRESTAMOS", data.list("loans"));
        reply.put("VALORES", data.list("investments"));
        return reply;
    }
}
