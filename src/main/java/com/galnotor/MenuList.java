package com.galnotor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * This class provides menu list in application midlet<br>
 */
public final class MenuList extends List implements CommandListener {
    /** reference to application midlet */
    private GiveUpSmokingMIDlet midlet = null;
    /** menu item IDs */
    private byte[] itemIds = null;
    /** currently selected menu item index */
    private byte selectedIndex = 0;
    /** reference to localized strings */
    private LocalizedStrings strings = null;
    
    /**
     * Create and initialize a new MenuList<br>
     *
     * @param midlet reference to application midlet
     * @param items menu items to create
     * @param strings reference to handler to localized strings
     */
    public MenuList(GiveUpSmokingMIDlet midlet, byte[] items, LocalizedStrings strings) {
        // An IMPLICIT list fires SELECT_COMMAND when an item is chosen. commandAction then reads
        // the current selection.
        super(strings.getMenuTitle(), IMPLICIT);
        this.midlet = midlet;
        itemIds = items;
        this.strings = strings;
        populate();
        // The list is also its own listener, so selection goes straight to navigate with the
        // item's id.
        addCommand(List.SELECT_COMMAND);
        setCommandListener(this);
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
        // The list position maps to an id through itemIds. The list has no other commands, so c is
        // not checked.
        selectedIndex = (byte) getSelectedIndex();
        // The id is used as the navigate target; for example, if items is {1, 2}, choosing row 0
        // navigates to 1.
        midlet.navigate(itemIds[selectedIndex], null);
    }

    /*-----------------------------------------------------------------*
     * private methods
     *-----------------------------------------------------------------*/

    /**
     * Populate the menu list with items represented by itemIds attribute
     */
    private void populate() {
        // Each id must be a valid index into mainMenuItems, which has 0 to 6 entries for each
        // language.
        for (byte i = 0; i < itemIds.length; ++i) {
            append(strings.getMenuItem(itemIds[i]), null);
        }
    }
    
    /** Set references to null */
    public final synchronized void release() {
        // After release, commandAction throws if the list is still shown.
        itemIds = null;
        System.gc();
    }
}
