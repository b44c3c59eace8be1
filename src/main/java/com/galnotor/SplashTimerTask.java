/*
 * Timer task that dismisses its splash screen when it fires.
 */
package com.galnotor;

import java.util.TimerTask;

final class SplashTimerTask extends TimerTask
{

	private SplashScreen splash;

	SplashTimerTask(SplashScreen splash)
	{
		this.splash = splash;
	}

	public final void run()
	{
	    splash.dismiss();
	}
}
