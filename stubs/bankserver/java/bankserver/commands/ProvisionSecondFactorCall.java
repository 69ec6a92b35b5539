/*
 * Stand-in for the bank's ProvisionSecondFactorCall command (provisioning URL): the customer asks to be called
 * with the code of an open enrolment; the server records the call on that enrolment.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.login.Login;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProvisionSecondFactorCall implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        // The app sends the customer's alias under NACTIVA.
        String alias = req.str("NACTIVA");
        if (alias == null || !(alias.trim().equals(req.data.customer().get("ALIAS")) || req.data.find("cards", "NUMEROTARJETA", alias.trim()) != null)) {
            throw new Ko("KO_ERROR_NEGOCIO", "DATOS_ACCESO_INCORRECTOS");
        }
        Map<String, Object> device = Login.pendingDevice(req);
        Object calls = device.get("LLAMADAS");
        device.put("LLAMADAS", calls == null ? 1 : (Integer) calls + 1);

        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("CGID", device.get("CGID"));
        reply.put("MSISDN", Login.msisdn(req.data));
        reply.put("CAMBIO_PIN_OBLIGATORIO", Login.yesNo(req.data.customer().get("CAMBIO_PIN_OBLIGATORIO")));
        return reply;
    }
}
