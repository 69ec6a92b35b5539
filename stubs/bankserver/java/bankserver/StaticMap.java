/*
 * Part of the stand-in bank server (see BankServer): stands in for the static map image service that the profile's
 * address screen reads (GET /maps/api/staticmap?center=..&size=<w>x<h>&markers=..): a plain placeholder, one solid
 * colour, of the size asked for.
 */
package bankserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StaticMap {

    static void serve(BankServer server, Http.Exchange ex) throws Exception {
        Matcher size = Pattern.compile("size=(\\d+)x(\\d+)").matcher(String.valueOf(ex.rawQuery));
        BufferedImage img = size.find()
                ? new BufferedImage(Integer.parseInt(size.group(1)), Integer.parseInt(size.group(2)), BufferedImage.TYPE_INT_RGB)
                : new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, 0xD8E4D0);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        ex.reply(200, "image/png", png.toByteArray());
    }
}
