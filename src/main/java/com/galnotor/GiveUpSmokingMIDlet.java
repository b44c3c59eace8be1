/*
 * Application entry point that owns the loaded settings, the saved quit data and the shared
 * QuitProgress, and shows one screen at a time. The constructor reads both record stores. startApp
 * wraps the first screen in a SplashScreen, picking the view from config.mode when quit data
 * exists and the first-run menu otherwise. Screens then call navigate with a byte target, which
 * releases the previous canvas or screen before the next is built and made current. Targets 9 and
 * 10 also store the data passed in before moving on.
 */
package com.galnotor;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Screen;
import javax.microedition.midlet.MIDlet;

public class GiveUpSmokingMIDlet extends MIDlet {

    /**
     * The canvas or screen shown last; releaseScreens releases and clears whichever is set before
     * each switch.
     */
    private BaseCanvas currentCanvas = null;
    private Screen currentScreen = null;
    private LocalizedStrings resources = null;
    private QuitProgress progress = null;
    /**
     * True until quit data has been saved; while true the menu omits item 1.
     */
    private boolean firstRun = true;
    /**
     * Menu item order; firstRunMenu leaves out item 1, which is not offered before any data has
     * been saved.
     */
    private byte[] fullMenu = {1, 0, 2, 3, 4, 5, 6};
    private byte[] firstRunMenu = {0, 2, 3, 4, 5, 6};
    private ScreenMode screenMode = null;
    private ConfigData config = null;
    private SaveData saveData = null;
    private SettingsStore configStorage = null;
    private StatsStore statsStorage = null;
    /**
     * Current view: 0 craving canvas, 1 pack canvas, 2 progress form. It is taken from config.mode
     * in startApp and when settings are saved, and target 12 cycles it.
     */
    private byte mode = -1;

    public final ConfigData getConfig() {
        return config;
    }

    public final SaveData getSaveData() {
        return saveData;
    }

    public final ScreenMode getScreenMode() {
        return screenMode;
    }

    /**
     * Called from BaseCanvas.paint the first time a canvas paints, so the sizes come from that
     * Graphics clip.
     */
    public final void createScreenMode(Graphics value) {
        screenMode = new ScreenMode(value);
    }

    public void destroyApp(boolean unconditional) {
    }

    public GiveUpSmokingMIDlet() {
        // Resources start in the default language so the settings store can be created with it;
        // the stored language is applied once the settings are loaded.
        resources = new LocalizedStrings(DefaultLocale.defaultLanguage);
        configStorage = new SettingsStore("GiveUpSmokingConfigStorage", resources.getLanguage());
        config = configStorage.load();
        resources.setLanguage(config.language);
        statsStorage = new StatsStore("GiveUpSmokingParamsStorage");
        // null means no quit data has been saved, which marks a first run.
        saveData = statsStorage.load();
        progress = new QuitProgress();
        if (saveData == null) {
            firstRun = true;
        } else {
            firstRun = false;
            progress.update(saveData);
        }
    }

    public final QuitProgress getProgress() {
        return progress;
    }

    /**
     * Lets the outgoing screen stop its work before it is dropped: canvases through release,
     * ProgressForm through stop, MenuList through release.
     */
    private void releaseScreens() {
        if (currentCanvas != null) {
            currentCanvas.release();
            currentCanvas = null;
        }
        if (currentScreen != null) {
            if (currentScreen instanceof ProgressForm) {
                ((ProgressForm) currentScreen).stop();
            }
            if (currentScreen instanceof MenuList) {
                ((MenuList) currentScreen).release();
            }
            currentScreen = null;
        }
        System.gc();
    }

    /**
     * Switches screens by target code: 0 and 2 open the two settings forms, 3 to 5 open info
     * forms, and 6 exits. 8, 11 and 13 open a menu, 1 and 9 open the view for mode, 10 saves
     * settings, and 12 cycles views. Exceptions are swallowed.
     */
    public final void navigate(byte target, Object data) {
        try {
            switch (target) {
                case 0:
                    releaseScreens();
                    currentScreen = new SettingsForm2(this, resources);
                    Display.getDisplay(this).setCurrent(currentScreen);
                    break;
                case 9:
                    firstRun = false;
                    // data must be a SaveData. It is stored and fed to progress before the view is
                    // rebuilt, because each view's constructor reads getSaveData.
                    saveData = ((SaveData) data);
                    statsStorage.save(saveData);
                    progress.update(saveData);
                    releaseScreens();
                    switch (mode) {
                        case 0:
                            currentCanvas = new CravingScreen(this, resources);
                            Display.getDisplay(this).setCurrent(currentCanvas);
                            break;
                        case 1:
                            currentCanvas = new PackScreen(this, resources);
                            Display.getDisplay(this).setCurrent(currentCanvas);
                            break;
                        case 2:
                            currentScreen = new ProgressForm(this, resources);
                            Display.getDisplay(this).setCurrent(currentScreen);
                    }
                    break;
                case 4:
                    releaseScreens();
                    currentScreen = new InfoForm(this, resources, resources.getAboutTitle(), resources.getAboutText(), false, true);
                    Display.getDisplay(this).setCurrent(currentScreen);
                    break;
                case 3:
                    releaseScreens();
                    currentScreen = new InfoForm(this, resources, resources.getManualTitle(), resources.getInstructionText(), true, false);
                    Display.getDisplay(this).setCurrent(currentScreen);
                    break;
                case 5:
                    releaseScreens();
                    currentScreen = new InfoForm(this, resources, resources.getDonateTitle(), resources.getDonateText(), false, false);
                    Display.getDisplay(this).setCurrent(currentScreen);
                    break;
                case 8:
                case 13:
                    releaseScreens();
                    // Targets 8 and 13 pick the menu by firstRun, while target 11 always uses the
                    // full one.
                    if (firstRun) {
                        currentScreen = new MenuList(this, firstRunMenu, resources);
                    } else {
                        currentScreen = new MenuList(this, fullMenu, resources);
                    }
                    Display.getDisplay(this).setCurrent(currentScreen);
                    break;
                case 2:
                    releaseScreens();
                    currentScreen = new SettingsForm(this, resources);
                    Display.getDisplay(this).setCurrent(currentScreen);
                    break;
                case 1:
                    releaseScreens();
                    switch (this.mode) {
                        case 0:
                            currentCanvas = new CravingScreen(this, resources);
                            Display.getDisplay(this).setCurrent(currentCanvas);
                            break;
                        case 1:
                            currentCanvas = new PackScreen(this, resources);
                            Display.getDisplay(this).setCurrent(currentCanvas);
                            break;
                        case 2:
                            currentScreen = new ProgressForm(this, resources);
                            // Spins until the new form sets its waiting flag, and only then shows
                            // it.
                            while (!((ProgressForm) currentScreen).waiting) {
                            }
                            Display.getDisplay(this).setCurrent(currentScreen);
                    }
                    break;
                case 6:
                    destroyApp(false);
                    notifyDestroyed();
                    break;
                case 10:
                    releaseScreens();
                    // data must be a ConfigData; the language changes before the menu is built so
                    // that its labels come out in the new language.
                    this.config = ((ConfigData) data);
                    if (resources.getLanguage() != this.config.language) {
                        resources.setLanguage(this.config.language);
                    }
                    configStorage.save(this.config);
                    // The chosen view takes effect at the next target 1 or 9 or at the next start.
                    this.mode = this.config.mode;
                    if (firstRun) {
                        currentScreen = new MenuList(this, firstRunMenu, resources);
                    } else {
                        currentScreen = new MenuList(this, fullMenu, resources);
                    }
                    Display.getDisplay(this).setCurrent(currentScreen);
                    break;
                case 11:
                    releaseScreens();
                    // Always the full menu; this target is reached from the view screens.
                    currentScreen = new MenuList(this, fullMenu, resources);
                    Display.getDisplay(this).setCurrent(currentScreen);
                    break;
                case 12:
                    releaseScreens();
                    // Cycles 0 craving, 1 pack, 2 progress, then back to 0. Only the in-memory
                    // mode changes; config is not saved.
                    switch (this.mode) {
                        case 0:
                            this.mode = 1;
                            currentCanvas = new PackScreen(this, resources);
                            Display.getDisplay(this).setCurrent(currentCanvas);
                            break;
                        case 1:
                            this.mode = 2;
                            currentScreen = new ProgressForm(this, resources);
                            Display.getDisplay(this).setCurrent(currentScreen);
                            break;
                        case 2:
                            this.mode = 0;
                            currentCanvas = new CravingScreen(this, resources);
                            Display.getDisplay(this).setCurrent(currentCanvas);
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    protected void startApp() {
        Displayable currentDisplay = null;
        // getCurrent is null before any screen has been shown; on a resume after pause the current
        // screen is simply shown again.
        if ((currentDisplay = Display.getDisplay(this).getCurrent()) == null) {
            // Saved quit data means a returning user, who goes straight to the stored view.
            if (saveData != null) {
                firstRun = false;
                this.mode = config.mode;
                switch (this.mode) {
                    case 0:
                        this.mode = 0;
                        currentCanvas = new CravingScreen(this, resources);
                        // The built canvas is handed to a SplashScreen along with the display, a
                        // title and further options.
                        new SplashScreen(this, Display.getDisplay(this), currentCanvas, "Give Up Smoking!", 6000, true);
                        break;
                    case 1:
                        this.mode = 1;
                        currentCanvas = new PackScreen(this, resources);
                        new SplashScreen(this, Display.getDisplay(this), currentCanvas, "Give Up Smoking!", 6000, true);
                        break;
                    case 2:
                        this.mode = 2;
                        currentScreen = new ProgressForm(this, resources);
                        new SplashScreen(this, Display.getDisplay(this), currentScreen, "Give Up Smoking!", 6000, true);
                }
            } else {
                firstRun = true;
                mode = config.mode;
                // Without saved data the first-run menu is the start screen.
                currentScreen = new MenuList(this, firstRunMenu, resources);
                new SplashScreen(this, Display.getDisplay(this), currentScreen, "Give Up Smoking!", 6000, true);
            }
        } else {
            Display.getDisplay(this).setCurrent(currentDisplay);
        }
    }

    protected void pauseApp() {
    }
}
