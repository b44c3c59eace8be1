package com.galnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;
import org.junit.Before;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts the MIDlet in MicroEmulator, in-process with no display and with fresh record stores in
 * memory, and drives it as a user does: soft keys, menu rows and form fields.
 */
public abstract class MIDletTestBase {

    protected MIDlet midlet;

    @Before
    public void startEmulator() {
        // Loading through the system class loader makes the MIDlet's classes the test's own, so
        // shown() and the casts on its screens work.
        start("--usesystemclassloader", GiveUpSmokingMIDlet.class.getName());
    }

    protected void start(String... arguments) {
        Headless.main(arguments);
        // Every helper reads this field; a test that starts another MIDlet reassigns it.
        midlet = MIDletBridge.getCurrentMIDlet();
    }

    protected DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    /** The settings as the MIDlet stored them. */
    protected static ConfigData storedConfig() {
        // The (byte) 0 is passed to the store alongside the record store name.
        return new SettingsStore("GiveUpSmokingConfigStorage", (byte) 0).load();
    }

    /** Waits until the MIDlet shows a screen of this type. */
    protected <T> T shown(Class<T> type) throws InterruptedException {
        // Screens change on the emulator's own thread, so this polls up to 100 * 50 ms = 5 s, then
        // fails naming what shows instead.
        for (int i = 0; i < 100 && !type.isInstance(Display.getDisplay(midlet).getCurrent()); i++) {
            Thread.sleep(50);
        }
        Displayable current = Display.getDisplay(midlet).getCurrent();
        assertTrue("shows " + current + ", not a " + type.getName(), type.isInstance(current));
        return type.cast(current);
    }

    /** Presses the soft key with this label on the current screen. */
    protected void press(String label) {
        Vector commands = display().getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            Command command = ((CommandUI) commands.elementAt(i)).getCommand();
            // Labels match exactly and follow the chosen language; the first command with the
            // label is the one pressed.
            if (command.getLabel().equals(label)) {
                display().commandAction(command, display().getCurrent());
                return;
            }
        }
        fail("no command " + label + " on " + display().getCurrent());
    }

    /** Presses the soft key until a screen of this type shows; a screen may ignore it at first. */
    protected <T> T pressUntil(String label, Class<T> type) throws InterruptedException {
        // At most 50 presses, 100 ms apart. It stops as soon as the screen shows, so it never
        // presses once more past it.
        for (int i = 0; i < 50 && !type.isInstance(Display.getDisplay(midlet).getCurrent()); i++) {
            press(label);
            Thread.sleep(100);
        }
        return shown(type);
    }

    /** Any key ends the splash; returns the menu it leads to. */
    protected List skipSplash() throws InterruptedException {
        shown(Canvas.class);
        // Any key would do here.
        display().keyPressed(Canvas.KEY_NUM5);
        return shown(List.class);
    }

    /** Checks that the menu shows these rows, comma separated. */
    protected void menuShowing(String rows) throws InterruptedException {
        List menu = shown(List.class);
        StringBuffer shownRows = new StringBuffer();
        for (int i = 0; i < menu.size(); i++) {
            // A separator goes before every row but the first.
            shownRows.append(i == 0 ? "" : ", ").append(menu.getString(i));
        }
        assertEquals(rows, shownRows.toString());
    }

    protected void choose(String row) throws InterruptedException {
        List menu = shown(List.class);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getString(i).equals(row)) {
                // The row is selected before SELECT_COMMAND is sent, as a user's click on it would
                // do.
                menu.setSelectedIndex(i, true);
                display().commandAction(List.SELECT_COMMAND, menu);
                return;
            }
        }
        fail("no menu row " + row);
    }
}
