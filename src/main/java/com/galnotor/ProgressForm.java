/*
 * Shows quit-smoking progress as six icon-and-text rows and keeps them current from a background
 * thread. The constructor recomputes QuitProgress from the MIDlet's save data, builds the rows,
 * then starts run, which waits up to 60 seconds or until notified, then recomputes and rewrites
 * the texts. stop ends that loop and drops the icons and commands. Commands reach onNext and
 * onMenu through ProgressCommandListener.
 */
package com.galnotor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;

import app.graphics.ImageUtils;

public final class ProgressForm extends Form implements Runnable
{
	
	
	/**
	 * The loop in run keeps going only while this still holds the running thread; stop clears it.
	 */
	private Thread thread = null;
	
	private GiveUpSmokingMIDlet midlet = null;
	
	private LocalizedStrings texts = null;
	
	private QuitProgress progress = null;
	
	private Image timeIcon = null;
	private Image moneyIcon = null;
	private Image cigarettesIcon = null;
	private Image heartIcon = null;
	private Image brainIcon = null;
	private Image lungIcon = null;
	
	private Command menuCommand = null;
	private Command nextCommand = null;
	
    private boolean stopped = false;
    
    /**
     * Set once run first enters its wait; onNext ignores Next until then and after stop clears it.
     */
    public boolean waiting = false;
    
	public ProgressForm(GiveUpSmokingMIDlet midlet,
							  LocalizedStrings    texts)
	{
		super(texts.getStatisticsTitle());
		this.midlet = midlet;
		
		this.texts = texts;
		
		this.progress = this.midlet.getProgress();
		this.progress.update(this.midlet.getSaveData());
		
		this.timeIcon = ImageUtils.loadImage("/images/time_ico.png");
		this.moneyIcon = ImageUtils.loadImage("/images/money_ico.png");
		this.cigarettesIcon = ImageUtils.loadImage("/images/cigs_ico.png");
		this.heartIcon = ImageUtils.loadImage("/images/heart_ico.png");
		this.brainIcon = ImageUtils.loadImage("/images/brain_ico.png");
		this.lungIcon = ImageUtils.loadImage("/images/lung_ico.png");

		
		// Each append adds an image then a StringItem, so the texts sit at the odd indices 1, 3,
		// 5, 7, 9 and 11 that refreshText reads.
		this.append(timeIcon); this.append(" \n");
		this.append(cigarettesIcon); this.append(" \n");
		this.append(moneyIcon); this.append(" \n");
		this.append(heartIcon); this.append(" \n");
		this.append(brainIcon); this.append(" \n");
		this.append(lungIcon); this.append(" \n");

		this.menuCommand = new Command(this.texts.getCommandLabel(LocalizedStrings.COMMAND_MENU), Command.SCREEN, 0);
		this.nextCommand = new Command(this.texts.getCommandLabel(LocalizedStrings.COMMAND_NEXT), Command.SCREEN, 1);		

		this.addCommand(this.menuCommand); 
		this.addCommand(this.nextCommand); 
		this.setCommandListener(new ProgressCommandListener(this)); 
	
		// Must come after the appends and the update above, since it casts the odd items and reads
		// the computed progress.
		refreshText();
		
		this.thread = new Thread(this);
        this.thread.start();
	}
	
	public final void run(){
        final Thread currentThread = Thread.currentThread(); 
        try{
            while(currentThread == this.thread){
            	synchronized(this){
            		if(this.stopped == false){
            			waiting = true;
            			// wait for 60000 ms or notify()
            			this.wait(60000);
            			// Runs after a timeout or a notify alike, so stop triggers one last
            			// refresh before the loop test sees the cleared thread.
            			this.progress.update(this.midlet.getSaveData());
            			refreshText();
            		}
                }
            }
        }catch(Exception e){
            // the thread dies
        }
    }

	private void refreshText(){
		byte idx = texts.getLanguage();
		StringItem stringItem = (StringItem)this.get(1);
		// Splits the minutes into days, hours and minutes; for example, 1500 gives 1 day, 1 hour
		// and 0 minutes.
		int days = (int)(progress.minutesSinceQuit/60/24);
		int hours = (int)((progress.minutesSinceQuit-(days*24*60))/60);
		int minutes = (int)(progress.minutesSinceQuit-(days*24*60)-(hours*60));
		stringItem.setText(" "+ days+","+hours+","+minutes+ " "+texts.levelUnits[idx]+"\n");
		
		stringItem = (StringItem)this.get(3);
		stringItem.setText(" "+this.progress.cigarettesSaved+"\n");
		
		stringItem = (StringItem)this.get(5);
		stringItem.setText(" "+this.progress.moneySavedText+" "+texts.getCurrencyCode(midlet.getConfig().currency)+"\n");
		
		// body
		byte bodyIndex = this.progress.nextTimeIndex();
		stringItem = (StringItem)this.get(7);
		String message = " " + texts.levelNames[idx] + " " + bodyIndex + "\n";
		// bodyIndex is the first unreached milestone, or 3 when all are reached, and that many
		// benefit lines are listed.
		for(byte i = 0; i < (byte)bodyIndex; i++){
			message = message + texts.bodyBenefits[idx][i] + "\n";
		}
		stringItem.setText(message);
		
		// mind
		bodyIndex = this.progress.nextHealthIndex();
		// Same layout for the mind and lungs rows, driven by the health and money milestones.
		stringItem = (StringItem)this.get(9);
		message = " " + texts.levelNames[idx] + " " + bodyIndex + "\n";
		for(byte i = 0; i < (byte)bodyIndex; i++){
			message = message + texts.mindBenefits[idx][i] + "\n";
		}
		stringItem.setText(message);
		
		// lungs
		bodyIndex = this.progress.nextMoneyIndex();
		stringItem = (StringItem)this.get(11);
		message = " " + texts.levelNames[idx] + " " + bodyIndex + "\n";
		for(byte i = 0; i < (byte)bodyIndex; i++){
			message = message + texts.lungBenefits[idx][i] + "\n";
		}
		stringItem.setText(message);
	}
    
	public final synchronized void stop(){
		waiting = false;
        this.stopped = true;
        this.thread = null;
        // Held under the same monitor as run, this wakes a waiting run early.
        this.notify();
		// release images and commands
		this.timeIcon = null;
		this.moneyIcon = null;
		this.cigarettesIcon = null;
		this.heartIcon = null;
		this.brainIcon = null;
		this.lungIcon = null;
		this.menuCommand = null;
		this.nextCommand = null;
		
		System.gc();
    }

	static void onNext(ProgressForm form){
		if(form.waiting){
			form.midlet.navigate((byte)12, null);
		}
	}
	
	static void onMenu(ProgressForm form){
		form.midlet.navigate((byte)11, null);
	}
}
