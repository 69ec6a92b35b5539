/*
 * Stand-in for the bank's ValidacionPINLite command (the lite login of secure payments and app-to-app): the same
 * request and answer as ValidacionPIN; when the app was opened by another app's link (APP2APP_AUTH_URL) that the bank
 * knows (data "app2app", AUTH_URL), the answer adds APP2APP_INFO, the app that asks for the login.
 */
package bankserver.commands;

import bankserver.Ko;
import bankserver.Request;

import java.util.LinkedHashMap;
import java.util.Map;

public class ValidacionPINLite extends ValidacionPIN {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        Map<String, Object> reply = super.answer(req);
        Map<String, Object> app = req.str("APP2APP_AUTH_URL") == null ? null
                : req.data.find("app2app", "AUTH_URL", req.str("APP2APP_AUTH_URL"));
        if (app != null) {
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : new String[]{"APP_NAME", "APP_DESCRIPTION", "APP_DEVELOPER", "APP_SCOPES"}) {
                info.put(key, app.get(key));
            }
            reply.put("APP2APP_INFO", info);
        }
        return reply;
    }
}
