/* Part of the stand-in bank server (see BankServer): one command as the server received it. */
package bankserver;

import java.util.Hashtable;
import java.util.Map;

public class Request {
    public final BankServer server;
    /** "input" (front URL, session key), "reg" (provisioning), "rstpin" (PIN reset). */
    public final String channel;
    /** The challenge session ("input" channel only), else null. */
    public final Session session;
    /** The request's KHashtable as plain values (String, Integer, Long, Boolean, Vector, Hashtable). */
    public final Hashtable<String, Object> params;
    /** NOMBRECOMANDO */
    public final String name;
    public final Data data;

    Request(BankServer server, String channel, Session session, Hashtable<String, Object> params) {
        this.server = server;
        this.channel = channel;
        this.session = session;
        this.params = params;
        this.name = (String) params.get("NOMBRECOMANDO");
        this.data = server.data;
    }

    /** A parameter as text, or null. */
    public String str(String key) {
        Object v = params.get(key);
        return v == null ? null : v.toString();
    }

    /** The enrolled device that sent the command: the session's, or the one NLICENCIA/NACTIVA name; else a KO. */
    public Map<String, Object> device() throws Ko {
        Map<String, Object> d = session != null ? session.device : data.find("devices", "NACTIVA", str("NACTIVA"));
        if (d == null || !"ACTIVO".equals(d.get("ESTADO"))) {
            throw new Ko("KO_RMS", "DISPOSITIVO_NO_ACTIVO");
        }
        return d;
    }

    /** Refuses a command of a session that has not logged in. */
    public void requireLogin() throws Ko {
        if (session == null || !session.loggedIn) {
            throw new Ko("KO_VOLVER_MENU_PRINCIPAL", "SESION_NO_INICIADA");
        }
    }
}
