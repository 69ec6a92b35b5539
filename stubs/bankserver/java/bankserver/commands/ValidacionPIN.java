/*
 * Stand-in for the bank's ValidacionPIN command (login identification, after the challenge): checks the PIN of
 * the enrolled device's customer and answers the customer's identification and global position.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.login.Login;

import java.util.Map;

public class ValidacionPIN implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> device = req.device();
        Map<String, Object> customer = req.data.customer();
        // A PIN wrong MAX_FALLOS_PIN times in a row is blocked: no PIN is taken until it is reset.
        int failures = ((Number) customer.getOrDefault("FALLOS_PIN", 0)).intValue();
        int max = ((Number) customer.getOrDefault("MAX_FALLOS_PIN", 3)).intValue();
        String pinLength = String.valueOf(String.valueOf(customer.get("PIN")).length());
        if (failures >= max) {
            throw new Ko("KO_ERROR_NEGOCIO", "PIN_BLOQUEADO").with("LONGITUD_PIN", pinLength);
        }
        if (!Login.checkPin(req.data, req.str("PIN"))) {
            customer.put("FALLOS_PIN", failures + 1);
            throw new Ko("KO_ERROR_NEGOCIO", failures + 1 >= max ? "PIN_BLOQUEADO" : "PIN_INCORRECTO").with("LONGITUD_PIN", pinLength);
        }
        customer.put("FALLOS_PIN", 0);
        req.session.loggedIn = true;
        if (req.str("NOTIFICATION_TOKEN") != null) {
            device.put("NOTIFICATION_TOKEN", req.str("NOTIFICATION_TOKEN"));
        }
        Map<String, Object> reply = Login.globalPosition(req.data);
        reply.put("ID_CLIENTE", customer.get("ID_CLIENTE"));
        reply.put("NOMBRE_USUARIO", customer.get("NOMBRE_USUARIO"));
        // This access is the last access that the next login shows.
        customer.put("FECHA_ULTIMO_ACCESO", String.valueOf(System.currentTimeMillis() / 1000));
        return reply;
    }
}
