/*
 * Routes SCREEN commands from a PackScreen: priority 0, the menu command, returns to the menu, and
 * any other priority asks for the next view.
 */
package com.galnotor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class PackCommandListener implements CommandListener {

    private PackScreen owner;

    PackCommandListener(PackScreen value) {
        owner = value;
    }

    public final void commandAction(Command value, Displayable value1) {
        // Commands of other types are ignored.
        if (value.getCommandType() == Command.SCREEN) {
            // Matches the priorities given to the two commands in the PackScreen constructor.
            if (value.getPriority() == 0) {
                PackScreen.goBack(owner);
            } else {
                PackScreen.goNext(owner);
            }
        }
    }
}
