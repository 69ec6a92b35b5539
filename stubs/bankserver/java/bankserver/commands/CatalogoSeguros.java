/*
 * Stand-in for the bank's CatalogoSeguros command: the product catalogue of that name (data.json "catalogue").
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.investments.Investments;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CatalogoSeguros implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        return Investments.catalogue(req);
    }
}
