package com.galnotor;

/**
 * This interface provides a set of constant values
 * describing SplashScreen and resources<br>
 */
public interface SplashResources {
    /** paths to splash images, one per screen size */
    static final String[] splashImagePaths = {
        "/images/splash_96x54.png",
        "/images/splash_128x96.png"
    };

    /** splash color RGB values */
    static final int[] splashColor = { 225, 31, 31 };

    /** splash border color RGB values (black) */
    static final int[] splashBorderRgb = new int[3];
}
