/*
 * Part of the stand-in bank server (see BankServer): the customer's saved entries of this part — favourites
 * (data.json "favourites", FAVORITO_ID), frequent operations ("frequentOperations") and trusted beneficiaries
 * ("beneficiaries", both API_ID) — looked up, added with a new id and removed.
 */
package bankserver.transfers;

import bankserver.Data;
import bankserver.Ko;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Registry {

    private Registry() {
    }

    /** The entry of section whose key is id, or a KO with the message notFound. */
    public static Map<String, Object> find(Data data, String section, String key, Object id, String notFound) throws Ko {
        Map<String, Object> e = data.find(section, key, id);
        if (e == null) {
            throw new Ko("KO_ERROR_NEGOCIO", notFound);
        }
        return e;
    }

    /** Adds entry to section under a new id (prefix + a number one above the highest there). */
    public static Map<String, Object> add(Data data, String section, String key, String prefix, Map<String, Object> entry) {
        List<Map<String, Object>> list = data.list(section);
        int max = 0;
        for (Map<String, Object> e : list) {
            String id = String.valueOf(e.get(key));
            if (id.startsWith(prefix) && id.substring(prefix.length()).matches("[0-9]+")) {
                max = Math.max(max, Integer.parseInt(id.substring(prefix.length())));
            }
        }
        Map<String, Object> added = new LinkedHashMap<>();
        added.put(key, prefix + (max + 1));
        added.putAll(entry);
        list.add(added);
        return added;
    }

    /** The account block (CUENTA) of a frequent operation or beneficiary: an IBAN, or a KO. */
    public static Map<String, Object> ibanAccount(String iban) throws Ko {
        String n = iban == null ? null : iban.replace(" ", "").toUpperCase();
        if (!Transfers.validIban(n)) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "IBAN_NO_VALIDO");
        }
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("BIC", "");
        account.put("NUMERO", n);
        account.put("TIPO", "IBAN");
        return account;
    }
}
