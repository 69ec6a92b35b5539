/*
 * Part of the stand-in bank server (see BankServer): shared code of the mailbox commands (data.json "mailbox").
 */
package bankserver.mailbox;

import bankserver.Data;
import bankserver.Ko;
import bankserver.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Mailbox {

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> list(Data data, String name) {
        return (List<Map<String, Object>>) data.section("mailbox").get(name);
    }

    public static Map<String, Object> find(Data data, String list, String apiId, String ko) throws Ko {
        for (Map<String, Object> e : list(data, list)) {
            if (String.valueOf(e.get("API_ID")).equals(apiId)) {
                return e;
            }
        }
        throw new Ko("KO_ERROR_NEGOCIO", ko);
    }

    /** The entry as the list shows it: without its detail. */
    public static Map<String, Object> summary(Map<String, Object> e, String... leaveOut) {
        Map<String, Object> copy = new LinkedHashMap<>(e);
        for (String k : leaveOut) copy.remove(k);
        return copy;
    }

    public static List<Object> summaries(List<Map<String, Object>> entries, String... leaveOut) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : entries) out.add(summary(e, leaveOut));
        return out;
    }

    public static int pageSize(Request req) {
        return ((Number) req.data.section("mailbox").get("pageSize")).intValue();
    }
}
