package app.graphics;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageUtils {

    static {
        char[] whitespace = {' ', '\n', '\t'};
    }

    /**
     * Returns null when the resource cannot be loaded, so callers that dereference the result fail
     * later with a null pointer.
     */
    public static Image loadImage(String value) {
        Image image = null;
        try {
            image = Image.createImage(value);
        } catch (Exception e) {
            System.out.println(new StringBuffer(" ERROR : mcc.graphics.loadImageFromFile(")
                    .append(value)
                    .append(")")
                    .toString());
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Cuts one frame of value3 by value4 pixels from a horizontal strip; value1 picks the frame
     * and value2 is ignored.
     */
    public static Image extractFrame(Image value, int value1, int value2, int value3,
            int value4) {
        Image frame = Image.createImage(value3, value4);
        // Shifts the strip left by frame width times index, so frame 2 of a 16-pixel-wide strip is
        // drawn at x = -32. Anchor 20 is TOP|LEFT.
        frame.getGraphics().drawImage(value, (-value3 * value1) + 0, 0 + (value4 * 0), 20);
        return frame;
    }

    /**
     * Fills a box from the origin in the given colour, then restores the caller's colour.
     */
    public static void fillBox(Graphics value, int value1, int value2, int value3,
            int value4, int value5) {
        int red = value.getRedComponent();
        int green = value.getGreenComponent();
        int blue = value.getBlueComponent();
        value.setColor(value1, value2, value3);
        value.fillRect(0, 0, value4, value5);
        value.setColor(red, green, blue);
    }

    /**
     * Paints the background, centres the image, then draws a one-pixel border; the previous colour
     * is restored afterwards.
     */
    public static void drawCenteredFramed(Graphics value, Image value1, int value2, int value3,
            int[] value4, int[] value5) {
        int red = value.getRedComponent();
        int green = value.getGreenComponent();
        int blue = value.getBlueComponent();
        value.setColor(value4[0], value4[1], value4[2]);
        value.fillRect(0, 0, value2, value3);
        value.drawImage(value1, (value2 / 2) - (value1.getWidth() / 2),
                (value3 / 2) - (value1.getHeight() / 2), 20);
        value.setColor(value5[0], value5[1], value5[2]);
        // Width and height minus one keep the outline inside the filled area, because drawRect
        // covers one extra pixel.
        value.drawRect(0, 0, value2 - 1, value3 - 1);
        value.setColor(red, green, blue);
    }

    /**
     * Like drawCenteredFramed, but the image goes at value2, value3 instead of the centre.
     */
    public static void drawFramedAt(Graphics value, Image value1, int value2, int value3, int value4,
            int value5, int[] value6, int[] value7) {
        int red = value.getRedComponent();
        int green = value.getGreenComponent();
        int blue = value.getBlueComponent();
        value.setColor(value6[0], value6[1], value6[2]);
        value.fillRect(0, 0, value4, value5);
        value.drawImage(value1, value2, value3, 20);
        value.setColor(value7[0], value7[1], value7[2]);
        value.drawRect(0, 0, value4 - 1, value5 - 1);
        value.setColor(red, green, blue);
    }
}
