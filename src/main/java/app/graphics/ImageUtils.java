/*
 * Loading and drawing helpers for MIDP images. loadImage reads a resource image, and extractFrame
 * copies one frame out of a horizontal strip. The three drawing methods paint a filled area from
 * the origin; each saves the Graphics colour first and restores it at the end, so callers keep
 * their own colour. Anchor 20 is TOP|LEFT, so every x, y given is the image's top-left corner.
 */
package app.graphics;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageUtils {

    /**
     * Returns null when the resource cannot be read; the error is printed and not rethrown, so
     * callers get null instead of an exception.
     */
    public static Image loadImage(String path) {
        Image image = null;
        try {
            image = Image.createImage(path);
        } catch (Exception e) {
            System.out.println(new StringBuffer(" ERROR : mcc.graphics.loadImageFromFile(")
                    .append(path)
                    .append(")")
                    .toString());
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Cuts one frame of width by height pixels from a horizontal strip; index picks the frame
     * and the third argument is not used.
     */
    public static Image extractFrame(Image strip, int index, int ignored, int width,
            int height) {
        Image frame = Image.createImage(width, height);
        // The strip is shifted left by width times index: with width 30 and index 2 it is drawn at
        // x -60, so strip columns 60 to 89 land in the new frame.
        frame.getGraphics().drawImage(strip, -width * index, 0, 20);
        return frame;
    }

    public static void fillBox(Graphics value, int fillRed, int fillGreen, int fillBlue,
            int width, int height) {
        int red = value.getRedComponent();
        int green = value.getGreenComponent();
        int blue = value.getBlueComponent();
        value.setColor(fillRed, fillGreen, fillBlue);
        value.fillRect(0, 0, width, height);
        value.setColor(red, green, blue);
    }

    public static void drawCenteredFramed(Graphics value, Image image, int width, int height,
            int[] fillRgb, int[] borderRgb) {
        int red = value.getRedComponent();
        int green = value.getGreenComponent();
        int blue = value.getBlueComponent();
        value.setColor(fillRgb[0], fillRgb[1], fillRgb[2]);
        value.fillRect(0, 0, width, height);
        // Centres by halving both sizes: a 128 wide area and a 40 wide image give x = 64 - 20 =
        // 44.
        value.drawImage(image, (width / 2) - (image.getWidth() / 2),
                (height / 2) - (image.getHeight() / 2), 20);
        value.setColor(borderRgb[0], borderRgb[1], borderRgb[2]);
        // drawRect covers width + 1 by height + 1 pixels, so the minus one keeps the border inside
        // the filled area.
        value.drawRect(0, 0, width - 1, height - 1);
        value.setColor(red, green, blue);
    }

    /**
     * Like drawCenteredFramed, but the image goes at x, y instead of the centre.
     */
    public static void drawFramedAt(Graphics value, Image image, int x, int y, int width,
            int height, int[] fillRgb, int[] borderRgb) {
        int red = value.getRedComponent();
        int green = value.getGreenComponent();
        int blue = value.getBlueComponent();
        value.setColor(fillRgb[0], fillRgb[1], fillRgb[2]);
        value.fillRect(0, 0, width, height);
        value.drawImage(image, x, y, 20);
        value.setColor(borderRgb[0], borderRgb[1], borderRgb[2]);
        value.drawRect(0, 0, width - 1, height - 1);
        value.setColor(red, green, blue);
    }
}
