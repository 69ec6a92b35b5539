/*
 * Stand-in for the bank's BorrarFavorito command: deletes the favourite FAVORITO_ID of data.json "favourites".
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.transfers.Registry;

import java.util.Map;

public class BorrarFavorito implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        req.data.list("favourites").remove(Registry.find(req.data, "favourites", "FAVORITO_ID", req.str("FAVORITO_ID"), "FAVORITO_NO_EXISTE"));
        return Map.of();
    }
}
