/*
 * Stand-in for the bank's MovimientosPlan command: one page of a pension plan's movements (DAT_PLAN, SECUENCIA_ID; data.json "plan_movements").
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

public class MovimientosPlan implements Command {
    public Map<String, Object> answer(Request req) throws Ko {
        return Investments.movements(req, "plan_movements", "DAT_PLAN", "plans");
    }
}
