package com.galnotor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Maps screen commands: priority 0 goes back to the menu, any other priority advances to the next
 * screen.
 */
final class CravingCommandListener implements CommandListener {

    private CravingScreen owner;

    CravingCommandListener(CravingScreen screen) {
        owner = screen;
    }

    public final void commandAction(Command c, Displayable d) {
        // Commands of other types are ignored.
        if (c.getCommandType() == Command.SCREEN) {
            if (c.getPriority() == 0) {
                CravingScreen.goBack(owner);
            } else {
                CravingScreen.goNext(owner);
            }
        }
    }
}
