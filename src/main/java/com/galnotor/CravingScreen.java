/*
 * Animated canvas. The first paint loads the body image for the current size mode, cuts three
 * heart frames from a strip and starts a thread. That thread repaints, waits the delay for the
 * current step and moves frameIndex along frameSequence. Each later paint draws the current heart
 * frame over the body. On the first paint and then every minute, QuitProgress is recomputed and
 * the milestone bars and year percentage are drawn. paint, run and release share the object's
 * monitor, and the thread ends once release clears super.thread.
 */
package com.galnotor;

import app.graphics.ImageUtils;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CravingScreen extends BaseCanvas implements Runnable {

    private Image sprite = null;
    private Image[] frames = null;
    /**
     * Position in frameSequence, not a frame number; frameDelays is indexed by the same position.
     */
    private byte frameIndex = 0;
    private byte[] frameSequence = null;
    private int[] frameDelays = null;
    /**
     * Top-left x and y of the heart frames, computed once on the first paint.
     */
    private int[] spritePositions = null;
    private QuitProgress state = null;
    /**
     * Time of the last milestone refresh; run sets refreshDue once more than 60000 ms have passed
     * since then.
     */
    private long lastUpdateTime = System.currentTimeMillis();
    /**
     * True at start so the first paint draws the milestones.
     */
    private boolean refreshDue = true;
    private Command leftCommand = null;
    private Command rightCommand = null;
    /**
     * Set by run after the first animation step; until then goNext ignores Next.
     */
    private boolean advanceReady = false;
    private boolean released = false;
    /**
     * Set by showNotify so that body and bars are drawn again when the canvas reappears, since
     * other paints only draw the heart frame.
     */
    private boolean needsRedraw = false;

    public CravingScreen(GiveUpSmokingMIDlet value, LocalizedStrings value1) {
        super(value);
        refreshDue = true;
        // The progress object is shared with the MIDlet and is recomputed here from the current
        // save data before anything is drawn.
        state = super.midlet.getProgress();
        state.update(super.midlet.getSaveData());
        frameSequence = UiResources.stepTable;
        frameDelays = UiResources.frameDelays;
        spritePositions = new int[2];
        // Priority 0 marks the menu command and 1 the next command; CravingCommandListener tells
        // them apart by priority alone.
        leftCommand = new Command(value1.getCommandLabel(LocalizedStrings.COMMAND_MENU), Command.SCREEN, 0);
        rightCommand = new Command(value1.getCommandLabel(LocalizedStrings.COMMAND_NEXT), Command.SCREEN, 1);
        super.addCommand(leftCommand);
        super.addCommand(rightCommand);
        super.setCommandListener(new CravingCommandListener(this));
    }

    private void drawSprite(Graphics value) {
        ImageUtils.drawCenteredFramed(value, sprite, super.midlet.getScreenMode().getWidth(),
                super.midlet.getScreenMode().getHeight(), UiResources.fillRgb,
                UiResources.borderRgb);
    }

    /**
     * Draws a 3 pixel tall shaded bar of the given width with a black 4 pixel vertical line at its
     * right edge, then restores the caller's colour.
     */
    private static void drawProgressBar(Graphics value, int x, int y, int width) {
        int red = value.getRedComponent();
        int green = value.getGreenComponent();
        int blue = value.getBlueComponent();
        value.setColor(UiResources.shadeRgb[0], UiResources.shadeRgb[1], UiResources.shadeRgb[2]);
        value.fillRect(x, y, width, 3);
        value.setColor(0, 0, 0);
        value.drawLine(x + width, y, x + width, y + 3);
        value.setColor(red, green, blue);
    }

    public final synchronized void release() {
        released = true;
        advanceReady = false;
        // Clearing the thread field makes the run loop condition false at its next check.
        super.thread = null;
        sprite = null;
        frames = null;
        frameSequence = null;
        frameDelays = null;
        spritePositions = null;
        leftCommand = null;
        rightCommand = null;
        System.gc();
    }

    private void refreshState() {
        state.update(super.midlet.getSaveData());
    }

    protected final void showNotify() {
        needsRedraw = true;
    }

    protected final synchronized void paint(Graphics value) {
        if (!released) {
            // Ensures the MIDlet's ScreenMode exists before its sizes and mode are read below.
            super.paint(value);
            if (frames == null) {
                sprite = ImageUtils.loadImage(UiResources.bodyImagePaths[super.midlet.getScreenMode().getMode()]);
                // Centres the body and adds a per-mode offset: on a 176 wide screen with a 100
                // wide body and x offset 10, x = 88 - 50 + 10 = 48.
                spritePositions[0] = (super.midlet.getScreenMode().getWidth() / 2) - (sprite.getWidth() / 2) + UiResources.heartOffsets[super.midlet.getScreenMode().getMode()][0];
                spritePositions[1] = (super.midlet.getScreenMode().getHeight() / 2) - (sprite.getHeight() / 2) + UiResources.heartOffsets[super.midlet.getScreenMode().getMode()][1];
                if (frames == null) {
                    frames = new Image[3];
                    Image strip = ImageUtils.loadImage(UiResources.heartImagePaths[super.midlet.getScreenMode().getMode()]);
                    // Three frames come from one strip, each sized by heartFrameSizes for the
                    // current mode.
                    for (byte index = 0; index < this.frames.length; index++) {
                        this.frames[index] = ImageUtils.extractFrame(strip, index, 0, UiResources.heartFrameSizes[super.midlet.getScreenMode().getMode()][0], UiResources.heartFrameSizes[super.midlet.getScreenMode().getMode()][1]);
                    }
                }
                frameIndex = 0;
                drawSprite(value);
                // The animation thread is started only here, on the first paint, once the frames
                // exist.
                super.thread = new Thread(this);
                super.thread.start();
            } else {
                if (needsRedraw) {
                    drawSprite(value);
                    drawMilestones(value);
                    needsRedraw = false;
                }
                // frameSequence maps the step position to one of the three frames.
                value.drawImage(frames[frameSequence[frameIndex]], spritePositions[0],
                        spritePositions[1], 20);
            }
            if (refreshDue) {
                refreshState();
                drawMilestones(value);
                lastUpdateTime = System.currentTimeMillis();
                refreshDue = false;
            }
        }
    }

    private void drawMilestones(Graphics value) {
        for (byte index = 0; index < state.healthMilestones.length; index++) {
            if (state.healthMilestones[index]) {
                // Each milestone bar sits 7 pixels right of the previous one, so index 2 is drawn
                // 14 pixels right of the row's base offset. The loop length comes from
                // healthMilestones, so the money and time arrays must be at least as long.
                drawProgressBar(value, (super.midlet.getScreenMode().getWidth() / 2) - (sprite.getWidth() / 2) + UiResources.healthBarOffsets[super.midlet.getScreenMode().getMode()][0] + (index * 7),
                        (super.midlet.getScreenMode().getHeight() / 2) - (sprite.getHeight() / 2) + UiResources.healthBarOffsets[super.midlet.getScreenMode().getMode()][1],
                        3);
            }
            if (state.moneyMilestones[index]) {
                drawProgressBar(value, (super.midlet.getScreenMode().getWidth() / 2) - (sprite.getWidth() / 2) + UiResources.moneyBarOffsets[super.midlet.getScreenMode().getMode()][0] + (index * 7),
                        (super.midlet.getScreenMode().getHeight() / 2) - (sprite.getHeight() / 2) + UiResources.moneyBarOffsets[super.midlet.getScreenMode().getMode()][1],
                        3);
            }
            if (state.timeMilestones[index]) {
                drawProgressBar(value, (super.midlet.getScreenMode().getWidth() / 2) - (sprite.getWidth() / 2) + UiResources.timeBarOffsets[super.midlet.getScreenMode().getMode()][0] + (index * 7),
                        (super.midlet.getScreenMode().getHeight() / 2) - (sprite.getHeight() / 2) + UiResources.timeBarOffsets[super.midlet.getScreenMode().getMode()][1],
                        3);
            }
        }
        // The year bar is 50 pixels at 100 percent; integer arithmetic gives 50 * 40 / 100 = 20
        // pixels for 40 percent.
        drawProgressBar(value, (super.midlet.getScreenMode().getWidth() / 2) - (sprite.getWidth() / 2) + UiResources.yearBarOffsets[super.midlet.getScreenMode().getMode()][0],
                (super.midlet.getScreenMode().getHeight() / 2) - (sprite.getHeight() / 2) + UiResources.yearBarOffsets[super.midlet.getScreenMode().getMode()][1],
                50 * state.yearPercent / 100);
        int textX = (super.midlet.getScreenMode().getWidth() / 2) - (sprite.getWidth() / 2) + UiResources.percentTextOffsets[super.midlet.getScreenMode().getMode()][0];
        int textY = (super.midlet.getScreenMode().getHeight() / 2) - (sprite.getHeight() / 2) + UiResources.percentTextOffsets[super.midlet.getScreenMode().getMode()][1];
        int red = value.getRedComponent();
        int green = value.getGreenComponent();
        int blue = value.getBlueComponent();
        value.setColor(0, 0, 0);
        value.drawString(state.yearPercent + "%", textX, textY, 20);
        value.setColor(red, green, blue);
    }

    public final void run() {
        Thread current = Thread.currentThread();
        try {
            while (current == super.thread) {
                synchronized (this) {
                    super.repaint();
                    // wait releases the monitor so paint can run during the delay; the delay used
                    // is that of the step just shown, before frameIndex moves on.
                    super.wait(frameDelays[frameIndex]);
                    // Wraps to the start: with a sequence of 6 steps, position 5 goes back to 0.
                    if (frameIndex == frameSequence.length - 1) {
                        frameIndex = 0;
                    } else {
                        frameIndex++;
                    }
                    if (System.currentTimeMillis() - lastUpdateTime > 60000L) {
                        refreshDue = true;
                    }
                    advanceReady = true;
                }
            }
        } catch (Exception e) {
        }
    }

    static void goBack(CravingScreen screen) {
        screen.midlet.navigate((byte) 11, null);
    }

    static void goNext(CravingScreen screen) {
        // Next is honoured only after the animation has stepped at least once.
        if (screen.advanceReady) {
            // Target 12 moves on to the next view in the MIDlet's cycle.
            screen.midlet.navigate((byte) 12, null);
        }
    }
}
