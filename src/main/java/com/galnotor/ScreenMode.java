/*
 * Size profile of the screen, taken from the clip of the first Graphics painted. getMode gives the
 * index into ScreenSizes that the per-mode resource tables are indexed by.
 */
package com.galnotor;

import javax.microedition.lcdui.Graphics;

public final class ScreenMode {

    private byte mode = -1;
    private int width = -1;
    private int height = -1;

    public ScreenMode(Graphics g) {
        width = g.getClipWidth();
        height = g.getClipHeight();
        mode = detectSizeMode();
    }

    // first size mode that fits the screen, otherwise the last one in the table
    private byte detectSizeMode() {
        if ((ScreenSizes.screenSizes == null) || (ScreenSizes.screenSizes.length == 0)) {
            throw new RuntimeException("DeviceScreenSettings->DetectDeviceScreenSizeMode(): DeviceScreenSizeModesTable is null or empty");
        }
        byte index;
        for (index = 0; index < ScreenSizes.screenSizes.length; index++) {
            // With sizes 128x128, 176x208 and 240x320, a 176x220 screen fails the second entry on
            // height and gets index 2.
            if ((ScreenSizes.screenSizes[index][0] >= width) && (ScreenSizes.screenSizes[index][1] >= height)) {
                return index;
            }
        }
        return (byte) (index - 1);
    }

    public final byte getMode() {
        return mode;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
