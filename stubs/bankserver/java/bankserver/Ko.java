/*
 * Part of the stand-in bank server (see BankServer): a KO answer. Its texts come from data.json "messages".
 */
package bankserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Ko extends Exception {
    /** RESULTADO: KO_ERROR_NEGOCIO, KO_DATOS_ENTRADA_INCORRECTOS, KO_ERROR_HOST, KO_RMS... */
    public final String code;
    /** The key of the texts in data.json "messages". */
    public final String message;
    /** Further fields of the reply that the caller reads. */
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public Ko(String code, String message) {
        super(code + " " + message);
        this.code = code;
        this.message = message;
    }

    public Ko with(String key, Object value) {
        fields.put(key, value);
        return this;
    }
}
