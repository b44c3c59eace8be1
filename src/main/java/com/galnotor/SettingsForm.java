package com.galnotor;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;

/**
 * This class provides application settings edit form<br>
 */

public final class SettingsForm extends Form {
    /** reference to midlet */
    private GiveUpSmokingMIDlet midlet = null;
    /** localization support */
    private LocalizedStrings strings = null;
    /** reference to config settings data holder */
    private ConfigData settings = null;
    /** language choice list */
    private ChoiceGroup languageGroup = null;
    /** currency choice list */
    private ChoiceGroup currencyGroup = null;
    /** startup window choice list */
    private ChoiceGroup startupGroup = null;
    /** 'cancel' command */
    private Command cancelCommand = null;
    /** 'save' command */
    private Command saveCommand = null;

    /**
     * Create and initialize a new SettingsForm<br>
     *
     * @param midlet reference to application midlet
     * @param strings localization resources
     */
    public SettingsForm(GiveUpSmokingMIDlet midlet, LocalizedStrings strings) {
        // The title and every label below come from the language held by strings, so a language
        // change takes effect only when a new form is built.
        super(strings.getSettingsTitle());
        this.midlet = midlet;
        this.strings = strings;
        settings = this.midlet.getConfig();
        // All three groups are EXCLUSIVE, so each always has exactly one selected item once the
        // indices below are set.
        languageGroup = new ChoiceGroup(this.strings.getSettingLabel(LocalizedStrings.LABEL_LANGUAGE), ChoiceGroup.EXCLUSIVE);
        currencyGroup = new ChoiceGroup(this.strings.getSettingLabel(LocalizedStrings.LABEL_CURRENCY), ChoiceGroup.EXCLUSIVE);
        startupGroup = new ChoiceGroup(this.strings.getSettingLabel(LocalizedStrings.LABEL_STARTUP), ChoiceGroup.EXCLUSIVE);
        // Append order must match the CURRENCY_* constants, since the selected index is stored as
        // the currency value.
        currencyGroup.append(this.strings.getCurrencyCode(LocalizedStrings.CURRENCY_EUR), null);
        currencyGroup.append(this.strings.getCurrencyCode(LocalizedStrings.CURRENCY_PLN), null);
        currencyGroup.append(this.strings.getCurrencyCode(LocalizedStrings.CURRENCY_USD), null);
        // Append order must match the STATISTIC_* constants; the selected index becomes the
        // startup screen value.
        startupGroup.append(this.strings.getStatisticTitle(LocalizedStrings.STATISTIC_BODY), null);
        startupGroup.append(this.strings.getStatisticTitle(LocalizedStrings.STATISTIC_MIND), null);
        startupGroup.append(this.strings.getStatisticTitle(LocalizedStrings.STATISTIC_LUNG), null);
        // Append order must match the LANGUAGE_* constants, since the selected index is stored as
        // the language value.
        languageGroup.append(this.strings.getLanguageName(LocalizedStrings.LANGUAGE_EN), null);
        languageGroup.append(this.strings.getLanguageName(LocalizedStrings.LANGUAGE_PL), null);
        languageGroup.append(this.strings.getLanguageName(LocalizedStrings.LANGUAGE_DE), null);
        // Groups are inserted before the selections are set; each stored value must be 0 to 2 or
        // setSelectedIndex throws.
        insert(0, languageGroup);
        insert(1, currencyGroup);
        insert(2, startupGroup);
        // The startup screen is kept in mode; saveSettings and SettingsStore use the same fields.
        languageGroup.setSelectedIndex(settings.language, true);
        currencyGroup.setSelectedIndex(settings.currency, true);
        startupGroup.setSelectedIndex(settings.mode, true);
        // The listener tells the two commands apart only by priority: 0 means cancel and 1 means
        // save. Keep both priorities distinct.
        cancelCommand = new Command(this.strings.getCommandLabel(LocalizedStrings.COMMAND_CANCEL), Command.SCREEN, 0);
        saveCommand = new Command(this.strings.getCommandLabel(LocalizedStrings.COMMAND_SAVE), Command.SCREEN, 1);
        addCommand(cancelCommand);
        addCommand(saveCommand);
        setCommandListener(new SettingsCommandListener(this));
    }

    /*-------------------------------------------------------------------------*
     * static helper methods
     *-------------------------------------------------------------------------*/

    /**
     * Behave as returnToMenu command.<br>
     * <br>
     * Call parent navigate() method to change screen.
     *
     * @param form reference to SettingsForm object
     * @see com.galnotor.GiveUpSmokingMIDlet
     */
    static void returnToMenu(SettingsForm form) {
        // 13: menu screen
        form.midlet.navigate((byte) 13, null);
    }

    /**
     * Save settings and return to menu.<br>
     * <br>
     * Call parent navigate() method to change screen.
     *
     * @param form reference to SettingsForm object
     * @see com.galnotor.GiveUpSmokingMIDlet
     */
    static void saveSettings(SettingsForm form) {
        // Each index fits in a byte because every group holds three items. The ConfigData object
        // from the midlet is changed in place before navigate is called.
        form.settings.language = (byte) form.languageGroup.getSelectedIndex();
        form.settings.currency = (byte) form.currencyGroup.getSelectedIndex();
        form.settings.mode = (byte) form.startupGroup.getSelectedIndex();
        // 10: store the edited settings
        form.midlet.navigate((byte) 10, form.settings);
    }
}
