package com.galnotor;

import app.graphics.ImageUtils;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Ticker;

/**
 * This class provides an interface to present
 * information in Form.<br>
 */
public final class InfoForm extends Form {
    /** reference to GiveUpSmokingMIDlet */
    private GiveUpSmokingMIDlet midlet = null;
    /** reference to ticker object */
    private Ticker ticker = null;
    /** reference to command object */
    private Command okCommand = null;
    /** reference to form logo */
    private Image statImage = null;
    
    /**
     * Create and initialize InfoForm<br>
     *
     * @param midlet reference to parent application
     * @param strings reference to app localized strings
     * @param formTitle the form title
     * @param content the text to display
     * @param showTicker whether to show the ticker
     * @param isAbout whether to show the logo image
     */
    public InfoForm(GiveUpSmokingMIDlet midlet, LocalizedStrings strings, String formTitle, String content, boolean showTicker, boolean isAbout) {
    	super(formTitle);
    	this.midlet = midlet;
    	// The ticker is created only when asked for and stays attached for the life of the form.
    	if (showTicker) {
            ticker = new Ticker("2004 © quitware.example");
            setTicker(ticker);
        }
    	if (isAbout) {
            // The logo is appended as an image item. The field is then cleared because the form
            // keeps its own reference to the image.
            statImage = ImageUtils.loadImage("/images/rblogo.png");
            append(statImage);
            append("\n");
            statImage = null;
        }
    	append(content);
    	// The single command is of type SCREEN, so InfoCommandListener dismisses the form for any
    	// SCREEN command.
    	okCommand = new Command(strings.getCommandLabel(LocalizedStrings.COMMAND_BACK), Command.SCREEN, 0);
        addCommand(okCommand);
    	setCommandListener(new InfoCommandListener(this));
    }
    
    /*-------------------------------------------------------------------------*
     * static helper methods
     *-------------------------------------------------------------------------*/

    /**
     * Behave as OK command.<br>
     * <br>
     * Call parent navigate() method to return to menu.
     *
     * @param form reference to InfoForm object
     * @see com.galnotor.GiveUpSmokingMIDlet
     */
    static void dismiss(InfoForm form) {
        // 13: menu screen
        form.midlet.navigate((byte) 13, null);
    }
}
