package com.galnotor;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
  * A form that provides to interface to change the current application settings
  */
public final class SettingsForm2 extends Form{
	/*
	* Reference to the MIDlet
	*/
	private GiveUpSmokingMIDlet midlet = null;

	/*
	* Reference to the localization object
	*/
	private LocalizedStrings texts = null;

	/*
	* Holds the item that allows the date and time
	* to be entered for the saved stast
	*/
	private DateField quitDateField = null;

	/*
	* Alows the user to enter the number of cigarrettea smoked
	* daily
	*/
	private TextField cigarettesField = null;
	
	/*
	* Allows the user to enterthe price per pack
	*/
	private TextField priceField = null;
	
	/** Reference to the saved stats
	 * that the user might have
	 */
	private SaveData savedStats = null;
	
	/*
	* Cancel command button
	*/
	private Command cancelCommand = null;

	/*
	* Save command button
	*/
	private Command saveCommand = null;

	/*
	* Constructs a SettingsForm instance
	*/
	public SettingsForm2(GiveUpSmokingMIDlet midlet, LocalizedStrings texts)
	{
		super(texts.getParametersTitle());
		this.midlet = midlet;
		this.texts = texts;
		// Null when nothing is saved; the form then shows a default date, count and price.
		this.savedStats = this.midlet.getSaveData();
		
		quitDateField = new DateField(this.texts.getParameterLabel((byte)0), DateField.DATE_TIME);

		cigarettesField = new TextField(this.texts.getParameterLabel((byte)1),"15",20, TextField.NUMERIC);
		
		String priceLabel = this.texts.getParameterLabel((byte)2);
		priceLabel = priceLabel + " (" + this.texts.getCurrencyCode(this.midlet.getConfig().currency) + "):";
		// ANY rather than NUMERIC, because the price may contain '.' or ','. validate checks it.
		priceField = new TextField(priceLabel,"2.00",300, TextField.ANY);

		insert(0, quitDateField);
		insert(1, cigarettesField);
		insert(2, priceField);

		quitDateField.setDate(new Date(/*date & time*/));
		
		if(this.savedStats!=null){
			Calendar calForm = Calendar.getInstance() ;
			// The date is rebuilt from the same field mapping that validate writes and
			// QuitProgress reads.
			calForm.set(Calendar.YEAR,this.savedStats.quitYear);
			calForm.set(Calendar.MONTH,this.savedStats.quitMonth);
			calForm.set(Calendar.DATE,this.savedStats.quitDay);
			calForm.set(Calendar.HOUR_OF_DAY,this.savedStats.quitHour);
			calForm.set(Calendar.MINUTE,this.savedStats.quitMinute);
			Date formDate = calForm.getTime();
			quitDateField.setDate(formDate);
			cigarettesField.setString(""+this.savedStats.cigarettesPerDay);
			priceField.setString(this.savedStats.priceText);
		}


		cancelCommand = new Command(texts.getCommandLabel(LocalizedStrings.COMMAND_CANCEL), Command.SCREEN, 0);
		saveCommand = new Command(texts.getCommandLabel(LocalizedStrings.COMMAND_SAVE), Command.SCREEN, 1);
		addCommand(cancelCommand); 
		addCommand(saveCommand); 
		setCommandListener(new SettingsCommandListener2(this)); 
	}

	/*
	* Validates the data entered by the user into
	* the form.
	*
	*@return true if validated, flase otherwise
	*/
	private boolean validate(){
		int cigarettesPerDay;
		String pkString = this.priceField.getString();
		try{
			cigarettesPerDay = Integer.parseInt(cigarettesField.getString());
			// detect the decimal place, if any
			int dotLocation = pkString.indexOf('.');
			if(dotLocation == -1){
				dotLocation = pkString.indexOf(',');
			}
			if(dotLocation == -1){
				// case 1: integer only price
				Integer.parseInt(pkString);
			}else{
				// case 2: price has decimals
				String integerPart = pkString.substring(0,dotLocation);
				String decimalPart = pkString.substring(dotLocation + 1, pkString.length());
				if(decimalPart.length() > 2){
					// use only two decimal places
					decimalPart = decimalPart.substring(0,2);
				}else{
					if (decimalPart == null || decimalPart.length() == 0){
						decimalPart = "00";
					}else{
						if(decimalPart.length() == 1){
							decimalPart = decimalPart +"0";
						}
					}
				}
				// only checks that the price is a number; the entered text is stored unchanged
				Integer.parseInt(integerPart + decimalPart);
			}
		}catch (Exception e){
			return false;
		}


		Date quitDate = quitDateField.getDate();
		Calendar calForm = Calendar.getInstance();
		calForm.setTime(quitDate);
		// A true result means the entered values were written into savedStats. This is the same
		// object the midlet returned, so it changes before any save.
		if(this.savedStats == null) this.savedStats = new SaveData();
		
		// The year, month, day, hour and minute go into the SaveData int fields in the order
		// QuitProgress and the constructor read them back.
		this.savedStats.quitYear = calForm.get(Calendar.YEAR);
		this.savedStats.quitMonth = calForm.get(Calendar.MONTH);
		this.savedStats.quitDay = calForm.get(Calendar.DATE);
		this.savedStats.quitHour = calForm.get(Calendar.HOUR_OF_DAY);
		this.savedStats.quitMinute = calForm.get(Calendar.MINUTE);
		// The count is stored as a byte, so values above 127 wrap; for example, 200 becomes -56.
		this.savedStats.cigarettesPerDay = (byte)cigarettesPerDay;
		// The price is kept as typed; it is converted into hundredths only in QuitProgress.
		this.savedStats.priceText=pkString;
		return true;
	}

	/*
	* Called when the cancel button is pressed.
	* Changes the current displayable to be the
	* application configuration menu
	*/
	static void onCancel(SettingsForm2 form){

		form.midlet.navigate((byte)13, null);
	}

	/*
	* Called when the save button is pressed
	* Validates and changes the stored settings. If entered settings are not correct,
	* then an *Alert* is displayed to the user
	*/
	static void onSave(SettingsForm2 form){
		
		if(form.validate()){
			
			form.midlet.navigate((byte)9, form.savedStats);
		}else{
		    final Alert alert = new Alert(form.texts.getErrorTitle(), 
		                                  form.texts.getPriceError(),
		                                  null, 
		                                  AlertType.ERROR);
		    
		    // The alert stays until the user dismisses it, so the form's entries are kept.
		    alert.setTimeout(Alert.FOREVER);
			Display.getDisplay(form.midlet).setCurrent(alert);
		}
	}
}
