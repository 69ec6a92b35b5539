/* Part of the stand-in bank server (see BankServer): what the server keeps of one challenge, keyed by its cookie. */
package bankserver;

import java.util.Map;

public class Session {
    public final String cookie;
    /** The session key both sides derive from the challenge (DesafioModelAction.createKey). */
    public final String key;
    /** The enrolled device (an entry of data.json "devices") that asked for the challenge. */
    public final Map<String, Object> device;
    /** Set once the identification (ValidacionPIN) has checked the PIN. */
    public boolean loggedIn;

    Session(String cookie, String key, Map<String, Object> device) {
        this.cookie = cookie;
        this.key = key;
        this.device = device;
    }
}
