/*
 * Stand-in for the bank's GuardarFavorito command: saves an operation as a favourite in data.json "favourites" (FAVORITO_DESC, FAVORITO_NOMBRE = its command, FAVORITO_URL, NOTIF_HASH_ID), or updates the one of FAVORITO_ID (its name, and its link when the request sends one).
 */
package bankserver.commands;

import bankserver.Command;
import bankserver.Ko;
import bankserver.Request;
import bankserver.transfers.Registry;
import java.util.LinkedHashMap;
import java.util.Map;

public class GuardarFavorito implements Command {
    @Override
    public Map<String, Object> answer(Request req) throws Ko {
        req.requireLogin();
        String desc = req.str("FAVORITO_DESC");
        if (desc == null || desc.trim().isEmpty()) {
            throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "FAVORITO_SIN_NOMBRE");
        }
        Map<String, Object> fav;
        if (req.str("FAVORITO_ID") != null) {
            fav = Registry.find(req.data, "favourites", "FAVORITO_ID", req.str("FAVORITO_ID"), "FAVORITO_NO_EXISTE");
            fav.put("FAVORITO_DESC", desc.trim());
            if (req.str("FAVORITO_URL") != null) {
                fav.put("FAVORITO_URL", req.str("FAVORITO_URL"));
            }
        } else {
            if (req.str("FAVORITO_URL") == null || req.str("FAVORITO_NOMBRE") == null) {
                throw new Ko("KO_DATOS_ENTRADA_INCORRECTOS", "DATOS_INCORRECTOS");
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("FAVORITO_DESC", desc.trim());
            entry.put("FAVORITO_NOMBRE", req.str("FAVORITO_NOMBRE"));
            entry.put("FAVORITO_URL", req.str("FAVORITO_URL"));
            entry.put("NOTIF_HASH_ID", req.str("NOTIF_HASH_ID"));
            fav = Registry.add(req.data, "favourites", "FAVORITO_ID", "F", entry);
        }
        return Map.of("FAVORITO_ID", fav.get("FAVORITO_ID"));
    }
}
