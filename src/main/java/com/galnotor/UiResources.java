package com.galnotor;

/**
 * This class provides a set of constant values
 * describing application resources, drawing points etc.<br>
 */
public class UiResources {
    /**
     * Index 0 is for the 96x54 screen and index 1 for the 128x96 screen, matching ScreenSizes. The
     * same indexing applies to the offset and point tables.
     */
    static final String[] bodyImagePaths = { "/images/body_72x52.png", "/images/body_75x83.png" };
    static final String[] heartImagePaths = { "/images/heart_72x52.png", "/images/heart_75x83.png" };
    
    /** heart animation frame sizes: width, height */
    static final byte[][] heartFrameSizes = { {11, 11}, {20, 20} };
    /** heart image offsets x, y */
    static final byte[][] heartOffsets = { {28, 29}, {29, 50} };

    /** step table */
    static final byte[] stepTable = {0, 1, 2, 1, 0, 1, 2, 1};

    /** delay table */
    static final int[] frameDelays = { 600, 100, 100, 100, 100, 100, 100, 100 };

    /** RGB color values */
    static final int[] shadeRgb = { 28, 153, 74 };
    
    /** x, y points per screen size */
    static final int[][] healthBarOffsets = { {3, 15}, {3, 28} };
    /**
     * Each entry is an x, y pair; the outer index picks the screen size.
     */
    static final int[][] moneyBarOffsets = { {44, 15}, {54, 32} };
    static final int[][] timeBarOffsets = { {44, 5}, {54, 10} };
    static final int[][] yearBarOffsets = { {3, 46}, {3, 77} };
    static final int[][] percentTextOffsets = { {55, 40}, {56, 73} };
    
    /** fill color RGB values */
    static final int[] fillRgb = { 226, 226, 198 };
    
    /** border color RGB values (black) */
    static final int[] borderRgb = new int[3];

    /** flag value initialized at the class initialization */
    static final boolean initialized = initialize();
    
    /**
     * Static constructor<br>
     *
     * @return true
     */
    static boolean initialize() {
        // The method only returns true so that initialized can be set during class initialization.
        return true;
    }    
}
