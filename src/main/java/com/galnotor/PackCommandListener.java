package com.galnotor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Priority 0 goes back to the menu; any other priority advances to the next screen.
 */
final class PackCommandListener implements CommandListener {

    private PackScreen owner;

    PackCommandListener(PackScreen screen) {
        owner = screen;
    }

    public final void commandAction(Command c, Displayable d) {
        // Commands of other types are ignored.
        if (c.getCommandType() == Command.SCREEN) {
            if (c.getPriority() == 0) {
                PackScreen.goBack(owner);
            } else {
                PackScreen.goNext(owner);
            }
        }
    }
}
