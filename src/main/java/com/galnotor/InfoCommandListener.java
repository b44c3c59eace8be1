package com.galnotor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * This class listens to command event
 * of InfoForm screen
 */
final class InfoCommandListener implements CommandListener {
    /** reference to InfoForm class */
    private InfoForm form;

    /**
     * Create and initialize new InfoCommandListener object
     *
     * @param form reference to InfoForm object
     */
    InfoCommandListener(InfoForm form) {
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
        if (c.getCommandType() == Command.SCREEN) {
            // Every SCREEN command returns to the menu. No other command type is added, so nothing
            // else reaches here.
            InfoForm.dismiss(form);
        }
    }
}
