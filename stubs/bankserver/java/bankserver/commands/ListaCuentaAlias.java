/*
 * Stand-in for the bank's ListaCuentaAlias command: every account of the customer (data.json "accounts") with its
 * alias, number, IBAN and whether it shows in the global position.
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ListaCuentaAlias implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        List<Object> accounts = new ArrayList<>();
        for (Map<String, Object> a : req.data.list("accounts")) {
            Hashtable<String, Object> h = new Hashtable<>();
            h.put("ALIAS", String.valueOf(a.get("ALIASCUENTA")));
            h.put("NUMEROCUENTA", String.valueOf(a.get("NUMEROCUENTA")));
            h.put("US_BANK_ACCOUNT_NUMBER", String.valueOf(a.get("IBAN")));
            h.put("VISIBLE", !Boolean.FALSE.equals(a.get("VISIBLE")));
            accounts.add(h);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("CUENTAS", accounts);
        return reply;
    }
}
