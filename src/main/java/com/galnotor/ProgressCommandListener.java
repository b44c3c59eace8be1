/*
 * Forwards Screen-type commands from a ProgressForm to its static handlers; commands of any other
 * type are ignored.
 */
package com.galnotor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class ProgressCommandListener implements CommandListener
{

	/**
	 * The form passed to onNext or onMenu for every Screen command.
	 */
	private ProgressForm form;

	ProgressCommandListener(ProgressForm form)
	{
		this.form = form;
	}

	public final void commandAction(Command command, Displayable displayable)
	{
		if(command.getCommandType() == Command.SCREEN)
		{
			// Priority 1 (next) calls onNext; any other priority calls onMenu.
			if(command.getPriority() == 1)
			{
				ProgressForm.onNext(form);
			}else
			{
				ProgressForm.onMenu(form);
			}
		}
	}
}
