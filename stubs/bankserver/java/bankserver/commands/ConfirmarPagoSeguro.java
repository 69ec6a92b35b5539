/*
 * Stand-in for the bank's ConfirmarPagoSeguro command: the logged-in customer accepts (ACEPTAR "S") or rejects the
 * secure payment ID_OPERACION_PAGO (data "securePayments"), signed with the device's offline token (FIRMA: an 8-hex
 * window of SHA-256 applied 100 times to the payment's challenge + the customer's PIN_TOKEN + the device's
 * NLICENCIA). A wrong signature is refused; otherwise the payment's ESTADO becomes ACEPTADA or RECHAZADA.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConfirmarPagoSeguro implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Map<String, Object> payment = req.data.find("securePayments", "ID_OPERACION", req.str("ID_OPERACION_PAGO"));
        if (payment == null) throw new Ko("KO_ERROR_NEGOCIO", "OPERACION_NO_PERMITIDA");
        String hash = hash(payment.get("DESAFIO") + String.valueOf(req.data.customer().get("PIN_TOKEN")) + req.device().get("NLICENCIA"));
        boolean signed = false;
        for (int i = 0; i < 32; i += 8) signed |= hash.substring(i, i + 8).equals(req.str("FIRMA"));
        if (!signed) {
            throw new Ko("KO_ERROR_NEGOCIO", "DATOS_INCORRECTOS");
        }
        payment.put("ESTADO", "S".equals(req.str("ACEPTAR")) ? "ACEPTADA" : "RECHAZADA");
        return new LinkedHashMap<>();
    }

    private static String hash(String text) throws Ko {
        try {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < 100; i++) bytes = MessageDigest.getInstance("SHA-256").digest(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new Ko("KO_ERROR_HOST", "ERROR_GENERICO");
        }
    }
}
