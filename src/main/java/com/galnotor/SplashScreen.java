package com.galnotor;

import java.util.Timer;

import app.graphics.ImageUtils;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
	* The form that is responsible for displaying splash screen
	*/
public final class SplashScreen extends BaseCanvas
{
	/** Time until splash screen is destroyed */
	private Timer timer     = new Timer();
	
	/** The displayer to display the next screen
	* if the splash times out
	*/
	private Display  display;
	
	/** The next screen to be displayable
	* when the paint event times out
	*/
	private Displayable nextScreen;

	/** Hold the logo image to draw.
		 */
	private Image logo      = null;

	/** The logo string to display to the user
	* if the logo image is not set and cannot
	* be loaded
	*/
	private String message  =  null;
	/**
	 * Set to true in the constructor and never cleared, so the logo is loaded again on every
	 * paint.
	 */
	private boolean needsImage = false;

    private final int delayMillis = 6000;
    
	/**
	  * Creates a splash screen instance
	  */
	public SplashScreen(GiveUpSmokingMIDlet midlet, final Display     display,
							  final Displayable nextScreen,
							  final String      message,
							  final int         delay,
							  final boolean     flag                 )
	{
	    super(midlet);

	    needsImage = true;
		this.display     = display;
		this.nextScreen  = nextScreen;
		this.message     = message;
		
		// The splash becomes the current screen as soon as it is constructed.
		this.display.setCurrent(this);
	}

	protected final void keyPressed(int keycode)
	{
	  dismiss();
	}
	
	protected final void paint(final Graphics g)
	{
	    super.paint(g);
	    
		if(this.needsImage == true)
		{
		    logo = ImageUtils.loadImage(SplashResources.splashImagePaths[super.midlet.getScreenMode().getMode()]);
		}

		if(logo != null)
		{
		    ImageUtils.drawCenteredFramed(g, logo, 
										  super.midlet.getScreenMode().getWidth(), super.midlet.getScreenMode().getHeight(),
										  SplashResources.splashColor, SplashResources.splashBorderRgb);
		}
		else
		{
		    // If no logo image loads, the screen falls back to black text on a white background.
		    g.setGrayScale(255);
		    g.fillRect(0, 0, getWidth(), getHeight());
		    
		    g.setGrayScale(0);
		    
		    if(message != null)
		    {
		        g.drawString(message, 20, 20, 0);
		    }
		}
	}

	protected final void pointerPressed(final int x, final int y)
	{
		dismiss();
	}

	protected final void showNotify()
	{
		// Each showNotify schedules a dismissal 6 seconds later. After dismiss cancels the timer,
		// scheduling again on it throws IllegalStateException.
		timer.schedule(new SplashTimerTask(this), this.delayMillis);
	}
	
	/** 
	* Cancels the timer and shows the next screen.
	*/
	protected final void dismiss()
	{
		// Cancelling stops the pending task, so a key or pointer press does not lead to a second
		// dismissal from the timer.
		timer.cancel();
		display.setCurrent(nextScreen);
	}
	
	
	
}
