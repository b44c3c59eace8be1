/*
 * Canvas that shows cigarettes not smoked as a pack image with a count of full packs of 20 and a
 * row of the loose ones. The constructor starts a thread that requests a repaint and then waits up
 * to a minute, so the picture is redrawn at least once a minute. Each paint recomputes
 * QuitProgress from the save data. release stops the loop by clearing super.thread and notifying
 * the waiting thread; paint, run and release share the object's monitor.
 */
package com.galnotor;

import app.graphics.ImageUtils;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PackScreen extends BaseCanvas implements Runnable {

    private QuitProgress state = null;
    private Image cigImage = null;
    private Image packImage = null;
    /**
     * Holds 0 to 19 loose cigarettes, so a byte is enough.
     */
    private byte cigsInRow = 0;
    private int packs = 0;
    private Command leftCommand = null;
    private Command rightCommand = null;
    private boolean stopped = false;
    /**
     * Set once the thread has requested the first repaint; goNext ignores Next until then.
     */
    private boolean advanceReady = false;

    public PackScreen(GiveUpSmokingMIDlet value, LocalizedStrings value1) {
        super(value);
        stopped = false;
        advanceReady = false;
        state = super.midlet.getProgress();
        state.update(super.midlet.getSaveData());
        computeLayout();
        leftCommand = new Command(value1.getCommandLabel(LocalizedStrings.COMMAND_MENU), Command.SCREEN, 0);
        rightCommand = new Command(value1.getCommandLabel(LocalizedStrings.COMMAND_NEXT), Command.SCREEN, 1);
        super.addCommand(leftCommand);
        super.addCommand(rightCommand);
        super.setCommandListener(new PackCommandListener(this));
        cigImage = ImageUtils.loadImage("/images/cig.png");
        packImage = ImageUtils.loadImage("/images/cigs_pack.png");
        super.thread = new Thread(this);
        super.thread.start();
    }

    // split the total into full packs of 20 and the cigarettes left over
    private void computeLayout() {
        packs = state.cigarettesSaved / 20;
        // For 47 cigarettes saved: packs = 2 and cigsInRow = 47 - 40 = 7.
        cigsInRow = (byte) (state.cigarettesSaved - 20 * packs);
    }

    public final synchronized void release() {
        advanceReady = false;
        stopped = true;
        super.thread = null;
        // wakes the waiting run loop, which then ends
        notify();
        cigImage = null;
        packImage = null;
        leftCommand = null;
        rightCommand = null;
        System.gc();
    }

    protected final synchronized void paint(Graphics value) {
        // Once released the images are null, so painting stops.
        if (!stopped) {
            super.paint(value);
            state.update(super.midlet.getSaveData());
            computeLayout();
            ImageUtils.fillBox(value, UiResources.fillRgb[0], UiResources.fillRgb[1], UiResources.fillRgb[2],
                    super.midlet.getScreenMode().getWidth(), super.midlet.getScreenMode().getHeight());
            // The pack is placed at the screen centre minus half the pack area, plus a fixed
            // offset from PointTable; the cigarette row and count text below use the same base.
            ImageUtils.drawFramedAt(value, packImage, (super.midlet.getScreenMode().getWidth() / 2)
                    - (PointTable.packAreaSize[0] / 2) + PointTable.packOffset[0], (super.midlet.getScreenMode().getHeight() / 2)
                    - (PointTable.packAreaSize[1] / 2) + PointTable.packOffset[1], super.midlet.getScreenMode().getWidth(),
                    super.midlet.getScreenMode().getHeight(), UiResources.fillRgb, UiResources.borderRgb);
            int rowX = (super.midlet.getScreenMode().getWidth() / 2) - (PointTable.packAreaSize[0] / 2) + PointTable.cigRowOffset[0];
            for (byte index = 0; index < cigsInRow; index++) {
                // Loose cigarettes sit 4 pixels apart, with the index shifted left by two, so the
                // seventh (index 6) is drawn 24 pixels right of rowX.
                value.drawImage(cigImage, rowX + (index << 2), (super.midlet.getScreenMode().getHeight() / 2)
                        - (PointTable.packAreaSize[1] / 2) + PointTable.cigRowOffset[1], 20);
            }
            int textX = (super.midlet.getScreenMode().getWidth() / 2) - (PointTable.packAreaSize[0] / 2) + PointTable.countTextOffset[0];
            int textY = (super.midlet.getScreenMode().getHeight() / 2) - (PointTable.packAreaSize[1] / 2) + PointTable.countTextOffset[1];
            int red = value.getRedComponent();
            int green = value.getGreenComponent();
            int blue = value.getBlueComponent();
            value.setColor(0, 0, 0);
            // Count of full packs, e.g. "x 2".
            value.drawString("x " + packs, textX, textY, 20);
            value.setColor(red, green, blue);
        }
    }

    public final void run() {
        Thread current = Thread.currentThread();
        try {
            while (current == super.thread) {
                synchronized (this) {
                    super.repaint();
                    advanceReady = true;
                    // wait releases the monitor for paint and release; after a minute, or a notify
                    // from release, the loop condition is checked again.
                    super.wait(60000L);
                }
            }
        } catch (Exception e) {
        }
    }

    static void goBack(PackScreen screen) {
        screen.midlet.navigate((byte) 11, null);
    }

    static void goNext(PackScreen screen) {
        if (screen.advanceReady) {
            // Target 12 moves to the next view in the MIDlet's cycle.
            screen.midlet.navigate((byte) 12, null);
        }
    }
}
