/*
 * Part of the stand-in bank server (see BankServer): the data set of one customer (data.json), held as plain
 * maps, lists, strings, booleans and numbers, read and changed by the commands.
 */
package bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Data {

    public final String file;
    /** The sections of data.json: "customer", "devices", "messages", "accounts", "cards"... */
    public final Map<String, Object> root;

    private Data(String file, Map<String, Object> root) {
        this.file = file;
        this.root = root;
    }

    public static Data load(String file) throws IOException {
        try (Reader r = Files.newBufferedReader(Path.of(file), StandardCharsets.UTF_8)) {
            return new Data(file, map(plain(JsonParser.parseReader(r))));
        }
    }

    /** JSON as LinkedHashMap, ArrayList, String, Boolean, Integer/Long (whole numbers) or Double. */
    static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(en -> m.put(en.getKey(), plain(en.getValue())));
            return m;
        } else if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(item -> l.add(plain(item)));
            return l;
        } else if (e.isJsonNull()) {
            return null;
        } else if (e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean();
        } else if (e.getAsJsonPrimitive().isNumber()) {
            BigDecimal n = e.getAsBigDecimal();
            if (n.scale() <= 0 || n.stripTrailingZeros().scale() <= 0) {
                long l = n.longValueExact();
                return l == (int) l ? (Object) (int) l : (Object) l;
            }
            return n.doubleValue();
        }
        return e.getAsString();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    /** A section that is an object ("customer", "messages"...); created empty if absent. */
    public Map<String, Object> section(String name) {
        return map(root.computeIfAbsent(name, k -> new LinkedHashMap<String, Object>()));
    }

    /** A section that is a list of entries ("devices", "accounts", "cards"...); created empty if absent. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) root.computeIfAbsent(name, k -> new ArrayList<Map<String, Object>>());
    }

    /** The entry of a list section whose field key equals value (compared as text), or null. */
    public Map<String, Object> find(String section, String key, Object value) {
        if (value == null) {
            return null;
        }
        for (Map<String, Object> entry : list(section)) {
            Object v = entry.get(key);
            if (v != null && v.toString().equals(value.toString())) {
                return entry;
            }
        }
        return null;
    }

    public Map<String, Object> customer() {
        return section("customer");
    }

    /** The title and text of a KO ("messages" in data.json); a message not there falls back to ERROR_GENERICO. */
    public Map<String, Object> message(String key) {
        Object m = section("messages").get(key);
        return m != null ? map(m) : map(section("messages").getOrDefault("ERROR_GENERICO", Map.of("title", key, "text", key)));
    }
}
