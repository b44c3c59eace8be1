/*
 * Forwards Screen-type commands to SettingsForm2 and ignores other types: priority 0 (Cancel)
 * calls onCancel, and any other priority calls onSave.
 */
package com.galnotor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class SettingsCommandListener2 implements CommandListener
{

	private SettingsForm2 form;

	SettingsCommandListener2(SettingsForm2 form)
	{
		this.form = form;
	}

	public final void commandAction(Command command, Displayable displayable)
	{
		if(command.getCommandType() == Command.SCREEN)
		{
			if(command.getPriority() == 0)
			{
				SettingsForm2.onCancel(form);
			}else
			{
			    // Save has priority 1, so it lands here.
			    SettingsForm2.onSave(form);
			}
		}
	}
}
