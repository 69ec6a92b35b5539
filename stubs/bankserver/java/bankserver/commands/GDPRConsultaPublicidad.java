/*
 * Stand-in for the bank's GDPRConsultaPublicidad command: the advertising consents (INDICADORES, GRUPOS) and their
 * messages, from data.json "profile" GDPR.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.profile.Profile;

import java.util.Map;

public class GDPRConsultaPublicidad implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        return Profile.part(req, "GDPR");
    }
}
