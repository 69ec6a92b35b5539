/*
 * Part of the stand-in bank server (see BankServer): the on/off rule of the bank's insurance back end. Switched on, a
 * cover is ENCENDIDO; switched off, it stays PROTEGIDO until a day after it was last switched on, then APAGADO.
 */
package bankserver.insurance;

import java.util.Date;
import java.util.Map;

public final class OnOff {
    static final long DAY = 24L * 60 * 60 * 1000;

    private OnOff() {
    }

    public static void change(Map<String, Object> state, boolean on) {
        if (on) {
            state.put("ESTADO", "ENCENDIDO");
            state.put("FECHA_ULTIMA_ACTIVACION", Insurance.now());
            state.put("FECHA_PROTEGIDO_HASTA", "");
            return;
        }
        state.put("FECHA_ULTIMA_DESACTIVACION", Insurance.now());
        Date last = Insurance.parse(state.get("FECHA_ULTIMA_ACTIVACION"));
        Date until = last == null ? null : new Date(last.getTime() + DAY);
        if (until != null && until.after(new Date())) {
            state.put("ESTADO", "PROTEGIDO");
            state.put("FECHA_PROTEGIDO_HASTA", Insurance.format(until));
        } else {
            state.put("ESTADO", "APAGADO");
            state.put("FECHA_PROTEGIDO_HASTA", "");
        }
    }
}
