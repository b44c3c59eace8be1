/*
 * Routes SCREEN commands from a CravingScreen: priority 0, the menu command, returns to the menu,
 * and any other priority asks for the next view.
 */
package com.galnotor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class CravingCommandListener implements CommandListener {

    private CravingScreen owner;

    CravingCommandListener(CravingScreen value) {
        owner = value;
    }

    public final void commandAction(Command value, Displayable value1) {
        // Commands of other types are ignored.
        if (value.getCommandType() == Command.SCREEN) {
            // Priority 0 is the one given to the left command in the CravingScreen constructor.
            if (value.getPriority() == 0) {
                CravingScreen.goBack(owner);
            } else {
                CravingScreen.goNext(owner);
            }
        }
    }
}
