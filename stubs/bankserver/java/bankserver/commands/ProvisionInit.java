/*
 * Stand-in for the bank's ProvisionInit command (provisioning URL): checks the customer's identifier and PIN,
 * opens the enrolment of the device and "sends" the SMS code (the customer's SMS_OTP in data.json).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.login.Login;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProvisionInit implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        Login.checkCredentials(req);
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("NACTIVA", String.format("%012x", req.server.random.nextLong() & 0xffffffffffffL));
        device.put("CGID", String.format("%016x", req.server.random.nextLong()));
        device.put("DEVICE_ID", req.str("DEVICE_ID"));
        device.put("DEVNAME", req.str("DEVNAME"));
        device.put("VENDOR", req.str("VENDOR"));
        device.put("ESTADO", "PENDIENTE");
        req.data.list("devices").add(device);

        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("NACTIVA", device.get("NACTIVA"));
        reply.put("CGID", device.get("CGID"));
        reply.put("MSISDN", Login.msisdn(req.data));
        reply.put("CAMBIO_PIN_OBLIGATORIO", Login.yesNo(req.data.customer().get("CAMBIO_PIN_OBLIGATORIO")));
        return reply;
    }
}
