/*
 * Base canvas for the app's screens: the first paint builds the MIDlet's ScreenMode from the
 * Graphics clip size, so subclasses call super.paint before reading screen sizes. run and release
 * do nothing here and are meant to be overridden.
 */
package com.galnotor;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class BaseCanvas extends Canvas implements Runnable {

    protected Thread thread = null;
    protected GiveUpSmokingMIDlet midlet = null;

    public BaseCanvas(GiveUpSmokingMIDlet value) {
        midlet = value;
    }

    protected void paint(Graphics value) {
        try {
            if (midlet.getScreenMode() != null) {
                return;
            }
            midlet.createScreenMode(value);
        } catch (Exception e) {
            System.out.print(new StringBuffer("GiveUpSmokingCanvas->paint() ").append(e.getMessage()).toString());
        }
    }

    public void run() {
    }

    public void release() {
    }
}
