/*
 * Stand-in for the bank's ProvisionCheck command (provisioning URL): checks the SMS code of an open enrolment and
 * enrols the device, issuing its licence (NLICENCIA) and SHARED secret; an older enrolment of the same device ends.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.login.Login;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProvisionCheck implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        Login.checkCredentials(req);
        Map<String, Object> device = Login.pendingDevice(req);
        if (!String.valueOf(req.data.customer().get("SMS_OTP")).equals(req.str("SMSOTP_VALOR"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "CODIGO_SMS_INCORRECTO");
        }
        for (Map<String, Object> old : req.data.list("devices")) {
            if ("ACTIVO".equals(old.get("ESTADO")) && String.valueOf(old.get("DEVICE_ID")).equals(req.str("DEVICE_ID"))) {
                old.put("ESTADO", "BAJA");
            }
        }
        // The licence is 16 characters: the device's licence (10) and a short shared secret (6), which a device that
        // gets no NEW_SHARED keeps as its SHARED (the challenge's shar=1).
        String licence = String.format("%016d", req.server.random.nextLong() & 0x7fffffffffffffL).substring(0, 16);
        device.put("NLICENCIA", licence.substring(0, 10));
        device.put("SHARED_CORTO", licence.substring(10));
        device.put("SHARED", String.format("%016x", req.server.random.nextLong()));
        device.put("ESTADO", "ACTIVO");

        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("NLICENCIA", licence);
        reply.put("NEW_SHARED", device.get("SHARED"));
        reply.put("CGID", device.get("CGID"));
        reply.put("MSISDN", Login.msisdn(req.data));
        reply.put("CAMBIO_PIN_OBLIGATORIO", Login.yesNo(req.data.customer().get("CAMBIO_PIN_OBLIGATORIO")));
        reply.put("AVISO", req.data.customer().get("AVISO"));
        return reply;
    }
}
