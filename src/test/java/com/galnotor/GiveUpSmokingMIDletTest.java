/*
 * Drives the MIDlet through MicroEmulator the way a user would, using the base class helpers, then
 * checks which screens appear and what the record stores hold. Most tests skip the splash and walk
 * through the menu, the parameters form and the settings form. The private helpers fill the
 * parameters form (a quit time given as minutes before now, a daily count and a price) and the
 * settings form's three choice groups. They then press a save soft key whose label the caller
 * passes, because the label follows the chosen language. Tests read the
 * "GiveUpSmokingParamsStorage" and "GiveUpSmokingConfigStorage" stores back directly to check what
 * was saved.
 */
package com.galnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class GiveUpSmokingMIDletTest extends MIDletTestBase {

    /**
     * The menu before any parameters are stored; once they are, CONTINUE is added at the front as
     * FULL_MENU.
     */
    private static final String FIRST_MENU = "START!, SETTINGS, INSTRUCTION, ABOUT, DONATE, EXIT";
    private static final String FULL_MENU = "CONTINUE, " + FIRST_MENU;

    /** Opens the parameters form from this menu row, fills it and presses the soft key that saves it. */
    private Form enterParameters(String row, long minutesAgo, String count, String price, String save)
            throws InterruptedException {
        // Field 0 is the quit date, set to now minus minutesAgo (60 gives one hour ago); field 1
        // is the daily count and field 2 the price text.
        choose(row);
        Form form = shown(Form.class);
        ((DateField) form.get(0)).setDate(new Date(System.currentTimeMillis() - minutesAgo * 60000L));
        ((TextField) form.get(1)).setString(count);
        ((TextField) form.get(2)).setString(price);
        // The form is returned so a caller can check that the same instance comes back after an
        // error alert.
        press(save);
        return form;
    }

    private void saveSettings(int language, int currency, int startup, String save)
            throws InterruptedException {
        // The choice groups are language, currency and startup screen, in that order; callers pass
        // LocalizedStrings constants as the indexes.
        SettingsForm form = shown(SettingsForm.class);
        ((ChoiceGroup) form.get(0)).setSelectedIndex(language, true);
        ((ChoiceGroup) form.get(1)).setSelectedIndex(currency, true);
        ((ChoiceGroup) form.get(2)).setSelectedIndex(startup, true);
        press(save);
    }

    private static String text(ProgressForm form, int index) {
        // Statistics items alternate, with icons at even indexes and texts at odd ones, so callers
        // pass 1, 3, 5 and so on.
        return ((StringItem) form.get(index)).getText();
    }

    @Test
    public void firstStartShowsSplashThenMenuWithoutContinue() throws Exception {
        // The splash comes first, and the menu that follows has no CONTINUE because nothing is
        // stored yet.
        shown(SplashScreen.class);
        skipSplash();
        menuShowing(FIRST_MENU);
    }

    @Test
    public void startRefusesAPriceThatIsNoNumberThenStoresParameters() throws Exception {
        skipSplash();
        // Three days ago with price "abc": an error alert appears and nothing is stored, so the
        // load returns null.
        Form form = enterParameters("START!", 3 * 24 * 60, "20", "abc", "Save");
        Alert alert = shown(Alert.class);
        assertEquals("Error!", alert.getTitle());
        assertNull(new StatsStore("GiveUpSmokingParamsStorage").load());

        // Dismissing the alert returns to the very same form, so the values already typed stay
        // there for correcting.
        display().commandAction(Alert.DISMISS_COMMAND, alert);
        assertTrue(shown(SettingsForm2.class) == form);
        ((TextField) form.get(2)).setString("5.5");
        // an emptied count is refused with the same alert
        ((TextField) form.get(1)).setString("");
        press("Save");
        display().commandAction(Alert.DISMISS_COMMAND, shown(Alert.class));
        assertNull(new StatsStore("GiveUpSmokingParamsStorage").load());
        ((TextField) shown(SettingsForm2.class).get(1)).setString("20");
        // Only with a numeric price and a non-empty count does saving reach CravingScreen; the
        // price is kept as text and the count as a number.
        press("Save");
        shown(CravingScreen.class);
        SaveData stored = new StatsStore("GiveUpSmokingParamsStorage").load();
        assertEquals("5.5", stored.priceText);
        assertEquals(20, stored.cigarettesPerDay);
        // Once data is stored the menu offers CONTINUE.
        press("Menu");
        menuShowing(FULL_MENU);

        // a price in Arabic-Indic digits is stored whole, each digit two bytes
        enterParameters("START!", 60, "20", "\u0665,\u0665\u0660", "Save");
        shown(CravingScreen.class);
        assertEquals("\u0665,\u0665\u0660", new StatsStore("GiveUpSmokingParamsStorage").load().priceText);
    }

    @Test
    public void statisticsFormShowsTimeCigarettesMoneyAndLevels() throws Exception {
        skipSplash();
        // Three days and five hours at 20 a day saves 60 plus 5/24 of 20, which is 64 whole
        // cigarettes; 64/20 packs at 5.5 gives 17.60 EUR.
        enterParameters("START!", 3 * 24 * 60 + 5 * 60, "20", "5.5", "Save");
        shown(CravingScreen.class);
        // Next may be ignored at first, so it is pressed repeatedly; the screens run from Craving
        // to Pack to Progress.
        pressUntil("Next", PackScreen.class);
        ProgressForm form = pressUntil("Next", ProgressForm.class);
        // Items 0, 2, 4, 6, 8 and 10 are the six icons.
        for (int icon = 0; icon < 12; icon += 2) {
            assertNotNull(((ImageItem) form.get(icon)).getImage());
        }
        // a minute may turn while the test runs
        assertTrue(text(form, 1), text(form, 1).matches(" 3,5,[01] \\(d,h,min\\)\n"));
        assertEquals(" 64\n", text(form, 3));
        assertEquals(" 17.60 EUR\n", text(form, 5));
        LocalizedStrings english = new LocalizedStrings(LocalizedStrings.LANGUAGE_EN);
        // Each level text is the level followed by benefit lines from the English tables; at this
        // age the lungs already show level 2 with two lines.
        assertEquals(" LEVEL 1\n" + english.bodyBenefits[0][0] + "\n", text(form, 7));
        assertEquals(" LEVEL 1\n" + english.mindBenefits[0][0] + "\n", text(form, 9));
        assertEquals(" LEVEL 2\n" + english.lungBenefits[0][0] + "\n" + english.lungBenefits[0][1] + "\n",
                text(form, 11));
    }

    @Test
    public void nextCyclesTheStatisticsAndMenuLeavesThem() throws Exception {
        skipSplash();
        enterParameters("START!", 3 * 24 * 60, "23", "5", "Save");
        shown(CravingScreen.class);
        // three packs and a row of loose cigarettes, each an image
        pressUntil("Next", PackScreen.class).paint(Image.createImage(176, 208).getGraphics());
        pressUntil("Next", ProgressForm.class);
        // Next from the statistics form comes back round to CravingScreen.
        pressUntil("Next", CravingScreen.class);
        press("Menu");
        menuShowing(FULL_MENU);
        // CONTINUE returns to the default startup screen.
        choose("CONTINUE");
        shown(CravingScreen.class);
    }

    @Test
    public void settingsAreStoredAndShownOrCancelled() throws Exception {
        skipSplash();
        choose("SETTINGS");
        SettingsForm form = shown(SettingsForm.class);
        ((ChoiceGroup) form.get(0)).setSelectedIndex(LocalizedStrings.LANGUAGE_PL, true);
        // Cancel discards the change: the stored language stays 0, which is the English of
        // FIRST_MENU.
        press("Cancel");
        menuShowing(FIRST_MENU);
        assertEquals(0, storedConfig().language);

        choose("SETTINGS");
        // Saving switches the menu to German at once and stores all three choices.
        saveSettings(LocalizedStrings.LANGUAGE_DE, LocalizedStrings.CURRENCY_USD, LocalizedStrings.STATISTIC_LUNG, "Save");
        menuShowing("START!, EINSTELLUNGEN, ANLEITUNG, ÜBER, DONATE, ENDE");
        ConfigData stored = storedConfig();
        assertEquals(LocalizedStrings.LANGUAGE_DE, stored.language);
        assertEquals(LocalizedStrings.CURRENCY_USD, stored.currency);
        assertEquals(LocalizedStrings.STATISTIC_LUNG, stored.mode);

        // With the lung mode stored, saving parameters opens the statistics form instead of
        // CravingScreen, with German labels and USD money.
        enterParameters("START!", 60, "20", "5", "Speichern");
        ProgressForm statistics = shown(ProgressForm.class);
        assertEquals("Statistik:", statistics.getTitle());
        assertTrue(text(statistics, 5), text(statistics, 5).endsWith(" USD\n"));
        press("Menü");
        choose("WEITER");
        // WEITER builds a new statistics form rather than showing the earlier one again.
        assertTrue(shown(ProgressForm.class) != statistics);
    }

    @Test
    public void instructionAboutAndDonateGoBackToTheMenu() throws Exception {
        skipSplash();
        choose("INSTRUCTION");
        InfoForm form = shown(InfoForm.class);
        assertEquals("Manual:", form.getTitle());
        // Only the manual carries a ticker; the About form starts with an image.
        assertNotNull(form.getTicker());
        press("Back");
        choose("ABOUT");
        form = shown(InfoForm.class);
        assertEquals("About:", form.getTitle());
        assertNotNull(((ImageItem) form.get(0)).getImage());
        press("Back");
        choose("DONATE");
        form = shown(InfoForm.class);
        assertEquals("Donate:", form.getTitle());
        press("Back");
        menuShowing(FIRST_MENU);
    }

    @Test
    public void exitEndsTheMIDlet() throws Exception {
        skipSplash();
        choose("EXIT");
        // Exit finishes asynchronously, so the test polls up to 100 times at 50 ms, five seconds
        // in all, until the emulator drops the MIDlet's context.
        for (int i = 0; i < 100 && MIDletBridge.getMIDletContext(midlet) != null; i++) {
            Thread.sleep(50);
        }
        assertNull(MIDletBridge.getMIDletContext(midlet));
    }

    @Test
    public void restartKeepsDataLanguageAndStartupScreen() throws Exception {
        skipSplash();
        choose("SETTINGS");
        saveSettings(LocalizedStrings.LANGUAGE_PL, LocalizedStrings.CURRENCY_PLN, LocalizedStrings.STATISTIC_MIND, "Save");
        enterParameters("RZUCAM!", 60, "20", "7.25", "Zapisz");
        shown(PackScreen.class);

        // A new MIDlet object reads the same in-memory stores, so it must bring back the price,
        // the Polish menu and the saved startup screen (mind mode leads to PackScreen).
        GiveUpSmokingMIDlet restarted = new GiveUpSmokingMIDlet();
        midlet = restarted;
        restarted.startApp();
        shown(SplashScreen.class).keyPressed(0);
        shown(PackScreen.class);
        assertEquals("7.25", restarted.getSaveData().priceText);
        press("Menu");
        menuShowing("KONTYNUACJA, RZUCAM!, USTAWIENIA, INSTRUKCJA, O PROGRAMIE, DONATE, WYJSCIE");
    }

    @Test
    public void bodyScreenOpensInTheEmulatorsOwnClassLoader() throws Exception {
        // as the README command starts it: MicroEmulator loads and rewrites the suite's classes
        start("--appclasspath", "target/classes", GiveUpSmokingMIDlet.class.getName());
        assertNotSame(GiveUpSmokingMIDlet.class, midlet.getClass());
        skipSplash();
        enterParameters("START!", 60, "20", "5", "Save");
        assertEquals(CravingScreen.class.getName(), shown(Canvas.class).getClass().getName());
    }

    @Test
    public void screenModeIsTheFirstSizeThatHoldsTheScreen() {
        // A clip up to 96 by 54 gets mode 0; one extra pixel in either direction moves it to mode
        // 1.
        assertEquals(0, modeFor(96, 54));
        assertEquals(0, modeFor(80, 40));
        assertEquals(1, modeFor(97, 54));
        assertEquals(1, modeFor(96, 55));
        // none holds it: the largest
        assertEquals(1, modeFor(176, 208));
    }

    private static byte modeFor(int width, int height) {
        // The image only needs to be larger than each clip tested, since the result follows the
        // clip that is set.
        Graphics graphics = Image.createImage(200, 220).getGraphics();
        graphics.setClip(0, 0, width, height);
        return new ScreenMode(graphics).getMode();
    }
}
