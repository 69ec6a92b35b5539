/*
 * Part of the stand-in bank server (see BankServer): finds each command's class by its name
 * (bankserver.commands.<NOMBRECOMANDO>) and turns a Ko into the reply the app reads.
 */
package bankserver;

import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

public class Commands {

    static Map<String, Object> answer(Request req) {
        Map<String, Object> reply;
        try {
            reply = find(req.name).answer(req);
        } catch (Ko ko) {
            return ko(req.data, ko);
        }
        reply = new LinkedHashMap<>(reply);
        reply.putIfAbsent("RESULTADO", "OK");
        return reply;
    }

    static Command find(String name) throws Ko {
        try {
            if (name != null && name.matches("\\w+")) {
                return (Command) Class.forName("bankserver.commands." + name).getDeclaredConstructor().newInstance();
            }
        } catch (ClassNotFoundException e) {
            // an unknown command
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new Ko("KO_ERROR_HOST", "COMANDO_DESCONOCIDO");
    }

    /** RESULTADO plus the error's texts, both at the top and in PANTALLA, as the callers read either. */
    static Map<String, Object> ko(Data data, Ko ko) {
        Map<String, Object> texts = data.message(ko.message);
        Hashtable<String, Object> pantalla = new Hashtable<>();
        pantalla.put("POPUP_TITULO", texts.get("title"));
        pantalla.put("POPUP_TEXTO", texts.get("text"));
        pantalla.put("00_TITULO", texts.get("title"));
        pantalla.put("00_LIN_PAN_", texts.get("text"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("RESULTADO", ko.code);
        reply.put("CODIGO_ERROR", ko.message);
        reply.put("POPUP_TITULO", texts.get("title"));
        reply.put("POPUP_TEXTO", texts.get("text"));
        reply.put("PANTALLA", pantalla);
        reply.putAll(ko.fields);
        return reply;
    }
}
