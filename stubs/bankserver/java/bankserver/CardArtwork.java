/*
 * Part of the stand-in bank server (see BankServer): stands in for the card artwork service (GET
 * /api/v1/cards/<first 9 digits>): the description of a card design from data.json "cardArt", whose images are
 * plain placeholders, one solid colour each (/api/v1/cards/<prefix>/<image>.png).
 */
package bankserver;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class CardArtwork {

    static final String[] IMAGES = {"front-image-small", "front-image", "front-image-big", "back-image-small", "back-image", "back-image-big"};

    static void serve(BankServer server, Http.Exchange ex) throws Exception {
        String[] parts = ex.rawPath.substring("/api/v1/cards/".length()).split("/");
        Map<String, Object> art = server.data.find("cardArt", "prefix", parts[0]);
        if (art == null) {
            ex.reply(404, null, new byte[0]);
        } else if (parts.length == 1) {
            Map<String, Object> json = new LinkedHashMap<>(art);
            json.remove("colour");
            for (String image : IMAGES) {
                json.put(image, server.url + "/api/v1/cards/" + parts[0] + "/" + image + ".png");
            }
            ex.reply(200, "application/json; charset=utf-8", new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
        } else {
            int width = parts[1].contains("small") ? 86 : parts[1].contains("big") ? 344 : 172;
            BufferedImage img = new BufferedImage(width, width * 54 / 86, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.decode(String.valueOf(art.get("colour"))).getRGB();
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < width; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            ex.reply(200, "image/png", png.toByteArray());
        }
    }
}
