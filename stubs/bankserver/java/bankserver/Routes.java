/*
 * Part of the stand-in bank server (see BankServer): the URLs other than the challenge and the command URLs, by
 * path prefix. A part that needs one adds one line here.
 */
package bankserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Routes {

    static final Map<String, Route> ROUTES = new LinkedHashMap<>();

    static {
        ROUTES.put("/api/v1/cards/", CardArtwork::serve);
        ROUTES.put("/api/v2/marcarleido", MarkAsRead::serve);
        ROUTES.put("/mobile/centros.db", Offices::serve);
        ROUTES.put("/api/v2/upload", Uploads::serve);
        ROUTES.put("/docs/", Documents::serve);
        ROUTES.put("/maps/api/staticmap", StaticMap::serve);
    }

    static Route find(String path) {
        for (Map.Entry<String, Route> r : ROUTES.entrySet()) {
            if (path.startsWith(r.getKey())) {
                return r.getValue();
            }
        }
        return null;
    }
}
