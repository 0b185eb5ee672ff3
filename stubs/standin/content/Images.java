// Part of the stand-in for the artwork site's API server: the images that its URLs name, drawn as
// small solid-colour PNGs instead of the site's pictures.
package standin.content;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/** Small PNGs for img/{kind}/{id}/{size}.png, one colour each, drawn once and kept. */
final class Images {

    /** What to draw: one colour at the work's aspect, the longer side [side] pixels. */
    record Shape(int colour, int width, int height) {
        static Shape of(int colour, int workWidth, int workHeight, String size) {
            int side = size.contains("square") || size.startsWith("px_") ? 0
                    : size.endsWith("medium") ? 120 : 240;
            if (side == 0) {
                int px = size.startsWith("px_") ? Math.min(170, Integer.parseInt(size.substring(3, size.indexOf('x', 3)))) : 64;
                return new Shape(colour, px, px);
            }
            double scale = side / (double) Math.max(workWidth, workHeight);
            return new Shape(colour, Math.max(1, (int) Math.round(workWidth * scale)), Math.max(1, (int) Math.round(workHeight * scale)));
        }
    }

    /** Looks up the shape of an image from the parts of its path. */
    interface Lookup {
        Shape find(String kind, long id, String size);
    }

    private final Map<String, byte[]> drawn = new ConcurrentHashMap<>();

    /** The PNG for a path img/{kind}/{id}/{size}.png, or null where the path names nothing. */
    byte[] png(String path, Lookup lookup) {
        String[] parts = path.split("/");
        if (parts.length != 4 || !parts[3].endsWith(".png")) return null;
        long id;
        try {
            id = Long.parseLong(parts[2]);
        } catch (NumberFormatException e) {
            return null;
        }
        String size = parts[3].substring(0, parts[3].length() - 4);
        byte[] cached = drawn.get(path);
        if (cached != null) return cached;
        Shape shape;
        try {
            shape = lookup.find(parts[1], id, size);
        } catch (RuntimeException e) {
            return null;
        }
        if (shape == null) return null;
        byte[] png = draw(shape);
        drawn.put(path, png);
        return png;
    }

    private static byte[] draw(Shape shape) {
        BufferedImage image = new BufferedImage(shape.width(), shape.height(), BufferedImage.TYPE_INT_RGB);
        int[] row = new int[shape.width()];
        java.util.Arrays.fill(row, shape.colour());
        for (int y = 0; y < shape.height(); y++) image.setRGB(0, y, shape.width(), 1, row, 0, shape.width());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** #rrggbb as an RGB int; grey where the text is not one. */
    static int parseColour(String hex) {
        try {
            return Integer.parseInt(hex.replace("#", ""), 16) & 0xffffff;
        } catch (NumberFormatException e) {
            return 0x888888;
        }
    }

    /** The colour a little darker for each further page, so that the pages of a work differ. */
    static int shade(int colour, int page) {
        double f = Math.max(0.4, 1.0 - 0.15 * page);
        int r = (int) (((colour >> 16) & 0xff) * f);
        int g = (int) (((colour >> 8) & 0xff) * f);
        int b = (int) ((colour & 0xff) * f);
        return (r << 16) | (g << 8) | b;
    }
}
