/*
 * Part of the stand-in bank server (see BankServer): the client profile's data (data.json "profile") shared by its
 * commands.
 */
package bankserver.profile;

import bankserver.Request;

import java.util.Map;

public class Profile {

    @SuppressWarnings("unchecked")
    public static Map<String, Object> ficha(Request req) {
        return (Map<String, Object>) req.data.section("profile").get("FICHA");
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> part(Request req, String name) {
        return (Map<String, Object>) req.data.section("profile").get(name);
    }

    /** The code the customer receives to confirm a change (the customer's SMS code). */
    public static String codigo(Request req) {
        return String.valueOf(req.data.customer().get("SMS_OTP"));
    }
}
