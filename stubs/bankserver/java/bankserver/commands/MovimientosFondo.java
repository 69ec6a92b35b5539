/*
 * Stand-in for the bank's MovimientosFondo command: one page of a fund's movements (DAT_FONDO, SECUENCIA_ID; data.json "fund_movements").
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

public class MovimientosFondo implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        return Investments.movements(req, "fund_movements", "DAT_FONDO", "funds");
    }
}
