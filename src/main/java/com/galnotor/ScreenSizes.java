package com.galnotor;

/**
 * This interface provides a set of predefined size values
 * for device screen<br>
 */
public interface ScreenSizes {
    /** valid screen sizes */
    static final int[][] screenSizes = { {96, 54}, {128, 96} };
}
