/*
 * Stand-in for the bank's ModalidadPago command: the customer's card TARJETA pays by another of its MODALIDADES
 * (MODALIDAD, its key); a modality with a unit takes VALOR (an amount, or a percentage). The answer's screen line
 * tells the new payment method.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.cards.Cards;

import java.util.Map;

public class ModalidadPago implements Command {
    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> card = Cards.card(req);
        Map<String, Object> modalities = (Map<String, Object>) card.get("MODALIDADES");
        Map<String, Object> modality = modalities == null ? null : (Map<String, Object>) modalities.get(req.str("MODALIDAD"));
        if (modality == null) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
        Object unit = modality.get("UNIDAD");
        boolean needsValue = unit != null && !unit.toString().isEmpty() && !"NO".equalsIgnoreCase(unit.toString());
        String value = req.str("VALOR");
        if (needsValue && (value == null || !value.matches("\\d+([.,]\\d+)?"))) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
        }
        if (needsValue) {
            modality.put("VALOR", value);
        }
        card.put("MODALIDADPAGO", req.str("MODALIDAD"));
        String text = modality.get("DESCRIPCION") + (needsValue ? " " + value + " " + unit : "");
        return Map.of("PANTALLA", Map.of("01_LIN_PAN_Info Extendida", text));
    }
}
