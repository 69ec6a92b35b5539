/*
 * Part of the stand-in bank server (see BankServer): a KO answer. Its texts come from data.json "messages".
 */
package bankserver;

public class Ko extends Exception {
    /** RESULTADO: KO_ERROR_NEGOCIO, KO_DATOS_ENTRADA_INCORRECTOS, KO_ERROR_HOST, KO_RMS... */
    public final String code;
    /** The key of the texts in data.json "messages". */
    public final String message;

    public Ko(String code, String message) {
        super(code + " " + message);
        this.code = code;
        this.message = message;
    }
}
