/*
 * Stand-in for the bank's GDPRPosponerPublicidad command: the customer answers the consents later; the request
 * (GDPR_TAG) is kept as postponed in data.json "profile" GDPR.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.profile.Profile;

import java.util.Map;

public class GDPRPosponerPublicidad implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        Profile.part(req, "GDPR").put("POSPUESTO", req.str("GDPR_TAG") == null ? "S" : req.str("GDPR_TAG"));
        return Map.of();
    }
}
