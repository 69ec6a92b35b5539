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
        if (!Login.checkPin(req.data, req.str("PIN"))) {
            throw new Ko("KO_ERROR_NEGOCIO", "PIN_INCORRECTO");
        }
        req.session.loggedIn = true;
        if (req.str("NOTIFICATION_TOKEN") != null) {
            device.put("NOTIFICATION_TOKEN", req.str("NOTIFICATION_TOKEN"));
        }
        Map<String, Object> customer = req.data.customer();
        Map<String, Object> reply = Login.globalPosition(req.data);
        reply.put("ID_CLIENTE", customer.get("ID_CLIENTE"));
        reply.put("NOMBRE_USUARIO", customer.get("NOMBRE_USUARIO"));
        // This access is the last access that the next login shows.
        customer.put("FECHA_ULTIMO_ACCESO", String.valueOf(System.currentTimeMillis() / 1000));
        return reply;
    }
}
