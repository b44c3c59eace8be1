package com.galnotor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * This class listens to command event
 * of SettingsForm screen
 */
final class SettingsCommandListener implements CommandListener {
    /** reference to SettingsForm class */
    private SettingsForm form;

    /**
     * Create and initialize a new SettingsCommandListener<br>
     *
     * @param form reference to SettingsForm object
     */
    SettingsCommandListener(SettingsForm form) {
        this.form = form;
    }

    /*-----------------------------------------------------------------*
     * implementation of CommandListener
     *-----------------------------------------------------------------*/

    /**
     * An implementation of Command interface method commandAction().<br>
     * <br>
     * Pass user command to the parent through navigate() method.
     *
     * @param c reference to selected command
     * @param d reference to screen where command occured
     *
     * @see javax.microedition.lcdui.CommandListener
     */
    public final void commandAction(Command c, Displayable d) {
        // Both commands are of type SCREEN, so any other command type is ignored.
        if (c.getCommandType() == Command.SCREEN) {
            // Priority 0 is the cancel command from SettingsForm. Any other SCREEN priority is
            // treated as save.
            if (c.getPriority() == 0) {
                SettingsForm.returnToMenu(form);
                return;
            }
            // Save writes the selections into the shared ConfigData and then navigates away.
            SettingsForm.saveSettings(form);
        }
    }
}
