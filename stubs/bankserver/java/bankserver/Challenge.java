/*
 * Part of the stand-in bank server (see BankServer): the challenge GET of the front URL (?ver&lic&lang&shar),
 * answered "cookie!code!data", and the session key, derived as the client derives it (DesafioModelAction.createKey)
 * from the challenge, the device's SHARED secret and its licence.
 */
package bankserver;

import es.tordeto.util.digest.MD5;
import es.tordeto.util.digest.PaddingMD;
import es.tordeto.util.digest.Util;

import java.util.Map;

public class Challenge {

    static String answer(BankServer server, Map<String, String> q) {
        String lic = q.get("lic");
        if (q.get("ver") == null || lic == null || lic.isEmpty()) {
            return "!KO!" + server.data.message("DATOS_INCORRECTOS").get("text");
        }
        Map<String, Object> device = server.data.find("devices", "NLICENCIA", lic);
        if (device == null || !"ACTIVO".equals(device.get("ESTADO"))) {
            return "!KOLIC!" + server.data.message("LICENCIA_NO_VALIDA").get("text");
        }
        int iter = server.random.nextInt(10);
        int index = server.random.nextInt(lic.length());
        String challenge = String.format("%02d%02d%016x", iter, index, server.random.nextLong());
        // shar=1: the device holds the short shared secret of its licence; 2: the long one (NEW_SHARED).
        Object shared = "1".equals(q.get("shar")) && device.get("SHARED_CORTO") != null ? device.get("SHARED_CORTO") : device.get("SHARED");
        Session session = server.newSession(device, key((String) shared, lic, challenge));
        return session.cookie + "!OK!" + challenge;
    }

    /** The session key: MD5 in hex, iter+1 times, over SHARED + licence from index + the challenge's rest; its first half. */
    public static String key(String shared, String licence, String challenge) {
        int iter = Integer.parseInt(challenge.substring(0, 2));
        int index = Integer.parseInt(challenge.substring(2, 4));
        String s = shared + licence.substring(index) + challenge.substring(4);
        PaddingMD md = new MD5();
        for (int i = 0; i <= iter; i++) {
            byte[] b = s.getBytes();
            md.engineUpdate(b, 0, b.length);
            s = Util.bytes2hexStr(md.engineDigest());
            md.engineReset();
        }
        return s.substring(0, s.length() / 2);
    }
}
