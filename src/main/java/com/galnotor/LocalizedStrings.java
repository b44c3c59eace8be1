/*
 * Keeps the application's UI text for three languages in arrays whose first index is the language
 * and returns the entry for the currently selected language. The language byte starts from
 * DefaultLocale.defaultLanguage, which is computed once by detectLanguage() from the
 * microedition.locale system property, and can be replaced through the byte constructor or
 * setLanguage(). Getters that take an id use it directly as the inner array index, so callers must
 * pass the id constants declared at the top of the class. For example,
 * getCommandLabel(COMMAND_BACK) with language LANGUAGE_DE returns "Zurück". No getter caches its
 * result, so a language change shows up on the next call.
 */
package com.galnotor;

/**
 * This class provides a set of localized strings
 */
public final class LocalizedStrings {
    /*-------------------------------------------------------------------------*
     * widely shared constants
     *-------------------------------------------------------------------------*/

    /** available languages */
    static final byte LANGUAGE_EN = 0;
    /**
     * The LANGUAGE_ values are the row positions in every per-language array, so each array must
     * list its rows in the order English, Polish, German. detectLanguage() returns positions in
     * localeCodes, and that table uses the same order.
     */
    static final byte LANGUAGE_PL = 1;
    /**
     * Must stay 2 to match the German row and the "de" entry at position 2 of localeCodes.
     */
    static final byte LANGUAGE_DE = 2;
    
    /** available currencies */
    static final byte CURRENCY_EUR = 0;
    /**
     * The CURRENCY_ values index currencyCodes, which has one row shared by all languages, so
     * CURRENCY_PLN gives "PLN" whatever the current language is.
     */
    static final byte CURRENCY_PLN = 1;
    /**
     * The value must stay below currencyCodes.length (3), or getCurrencyCode throws
     * ArrayIndexOutOfBoundsException.
     */
    static final byte CURRENCY_USD = 2;
    
    /** command label indices */
    static final byte COMMAND_SAVE = 0;
    /**
     * The COMMAND_ values are column positions in each commandLabels row. For example,
     * COMMAND_CANCEL (4) with language LANGUAGE_PL yields "Anuluj". A new command needs a new
     * column in all three rows.
     */
    static final byte COMMAND_BACK = 1;
    /**
     * Index 2 is the "Next" / "Dalej" / "Weiter" column of commandLabels.
     */
    static final byte COMMAND_NEXT = 2;
    /**
     * Index 3 is the menu label. In German it is "Menü", so it is not the same text in every
     * language.
     */
    static final byte COMMAND_MENU = 3;
    /**
     * Index 4 is the last column, so commandLabels rows must keep at least five entries.
     */
    static final byte COMMAND_CANCEL = 4;
    
    /** statistic (info screens) */
    static final byte STATISTIC_BODY = 0;
    /**
     * The STATISTIC_ values index the inner arrays of statisticTitles. For example, STATISTIC_LUNG
     * (2) in German gives "Statistiken und Infos". The benefit arrays are indexed by level, not by
     * these constants.
     */
    static final byte STATISTIC_MIND = 1;  
    /**
     * STATISTIC_LUNG is the third column of statisticTitles, so each row of that table needs at
     * least three entries.
     */
    static final byte STATISTIC_LUNG = 2;
    
    /** setting labels */
    static final byte LABEL_LANGUAGE = 0;
    /**
     * The LABEL_ values index the inner arrays of settingLabels. For example, LABEL_CURRENCY (1)
     * in Polish gives "Waluta:".
     */
    static final byte LABEL_CURRENCY = 1;
    /**
     * LABEL_STARTUP (2) is the last column of each settingLabels row.
     */
    static final byte LABEL_STARTUP = 2;
    
    /*-------------------------------------------------------------------------*
     * various attributes
     *-------------------------------------------------------------------------*/

    /** language in which current strings are provided */
    private byte language = DefaultLocale.defaultLanguage;

    /** available languages names */
    private String[] languageNames = { "ENGLISH", "POLSKI", "DEUTSCH" };

    /** list items' menu header intro */
    private String[] menuTitles = { "Menu:", "Menu:", "Menü:" };
    /**
     * Like every single-row table here, this is read as [language], so it needs exactly one entry
     * per supported language, in language order.
     */
    private String[] parametersTitles = { "Parameters:", "Parametry:", "Parameter:" };
    /**
     * With language LANGUAGE_PL, getSettingsTitle() reads index 1 and returns "Ustawienia:".
     */
    private String[] settingsTitles = { "Settings:", "Ustawienia:", "Einstellungen:" };
    /**
     * The statistics screen title is read by getStatisticsTitle() with the current language index.
     */
    private String[] statisticsTitles = { "Statistics:", "Statystyki:", "Statistik:" };
    
    /** labels of parameters of program */
    private String[][] parameterLabels = {
    	{ "Start Date:", "Cigarettes Per Day:", "Cigarettes Pack Cost" },
    	{ "Data rzucenia:", "Ile dziennie:", "Cena paczki" },
    	{ "Anfangsdatum:", "Zigaretten pro Tag:", "Preis pro Zigarettenpackung" }
    };
    
    /** labels of settings of program */
    private String[][] settingLabels = {
    	{ "Language:", "Currency:", "Startup Screen:" },
    	{ "Język:", "Waluta:", "Ekran Startowy:" },
        { "Sprache:", "Währung:", "Anfangsbildschirm:" }
    };
    
    /** certain default currency code strings */
    private String[] currencyCodes = { "EUR", "PLN", "USD" };
    
    /** certain statistic titles/names */
    private String[][] statisticTitles = {
    	{ "Purification Levels", "Cigarette Counter", "Stats-Info" },
    	{ "Oczyszczanie", "Licznik Papierosów", "Statystyki-Info" },
    	{ "Körperreinigung", "Zigarettenzähler", "Statistiken und Infos" }
    };

    /** menu items' values */
    private String[][] mainMenuItems = { 
    	{ "START!", "CONTINUE", "SETTINGS", "INSTRUCTION", "ABOUT", "DONATE", "EXIT" },
    	{ "RZUCAM!", "KONTYNUACJA", "USTAWIENIA", "INSTRUKCJA", "O PROGRAMIE", "DONATE", "WYJSCIE" },
    	{ "START!", "WEITER", "EINSTELLUNGEN", "ANLEITUNG", "ÜBER", "DONATE", "ENDE" }
    };
    
    /** command labels */
    private String[][] commandLabels = {
    	{ "Save", "Back", "Next", "Menu", "Cancel" },
    	{ "Zapisz", "Wróć", "Dalej", "Menu", "Anuluj" },
        { "Speichern", "Zurück", "Weiter", "Menü", "Abbrechen" }
    };
    
    /** level label, one per language */
    public String[] levelNames = { "LEVEL", "POZIOM", "STUFE" };
    /** time unit label, one per language */
    public String[] levelUnits = { "(d,h,min)", "(d,g,min)", "(t,s,min)" };
        
    /**
     * body benefits' descriptions for particular levels<br>
     * Values of attributes(2dim arrays) represent:
     * - (1st dim.) indices of languages
     * - (2nd dim.) indices of defined levels
     */
    public String[][] bodyBenefits = {
    	{
        "level 1:\n"
        + "- blood pressure and pulse normalized\n"
        + "- blood circulation starts improving"
        + " (your hands and foots are getting warmer)\n"
        + "- blood oxygen level normalized",
        
        "level 2:\n"
        + "- blood circulation improved (body shape improved)",
        
        "level 3:\n"
        + "- heart attack probability half reduced"
        },
        
        {
            "poziom 1:\n"
            + "- cisnienie krwi i puls powróciły do normy\n"
            + "- krążenie poprawia się (dłonie i stopy stają się cieplejsze)\n"
            + "- poziom tlenu we krwi powrócił do normy",
            
            "poziom 2:\n"
            + "- krążenie znacznie poprawione (zwiększyła sie kondycja)",
            
            "poziom 3:\n"
            + "- ryzyko ataku serca zmniejszone o połowe"
        },
        
        {
        	"stufe 1:\n"
            + "- Blutdruck und Puls hat sich normalisiert\n"
            + "- Blutzirkulation beginnt sich zu verbessern"
            + " (Hände und Füsse werden wärmer)\n"
            + "- Blutsauerstoffgehalt hat sich normalisiert",
            "stufe 2:\n"
            + "- Blutzirkulation hat sich verbessert"
            + " (Körperzustand hat sich verbessert)",
            "stufe 3:\n"
            + "- Herzinfarktrisiko hat sich halbiert"
        }
    };

    /**
     * mind benefits' descriptions for particular levels<br>
     * Values of attributes(2dim arrays) represent:
     * - (1st dim.) indices of languages
     * - (2nd dim.) indices of defined levels
     */
    public String[][] mindBenefits = {
    	{
        "level 1:\n"
        + "- whole nicotine removed from your body"
        + " (taste and smell improved)",
        
        "level 2:\n"
        + "- frame of mind is getting better"
        + " (smoking obsessions reduced)",
        
        "level 3:\n"
        + "- brain impact probability reduced"
        },
        
        {
            "poziom 1:\n"
            + "- nie ma już nikotyny w organiźmie"
            + " (zmysły smaku i powonienia poprawiają się)",
            
            "poziom 2:\n"
            + "- samopoczucie poprawia się"
            + " (coraz rzadziej myślisz o paleniu)",
            
            "poziom 3:\n"
            + "- ryzyko udaru mózgu zmniejszone"
        },
        
        {
            "stufe 1:\n"
            + "- sämtliches Nikotin ist aus dem Körper entfernt"
            + " (Geschmack- und Geruchssinn hat sich verbessert)",
            
            "stufe 2:\n"
            + "- Gemütsverfassung verbessert sich"
            + " (das Verlangen zu Rauchen ist zurückgegangen)",
            
            "stufe 3:\n"
            + "- Hirnschlagrisiko hat sich verringert"
        }
    };
    
    /**
     * lung benefits' descriptions for particular levels<br>
     * Values of attributes(2dim arrays) represent:
     * - (1st dim.) indices of languages
     * - (2nd dim.) indices of defined levels
     */
    public String[][] lungBenefits = {
    	{
        "level 1:\n"
        + "- lungs starts removing mucus and nicotine\n"
        + "- heart attack probability starts decreasing",
        
        "level 2:\n"
        + "- breathing is getting easier\n"
        + "- life energy level starts growing",
        
        "level 3:\n"
        + "- cough, pant and breathing problems have gone away"
        },
        
        {
            "poziom 1:\n"
            + "- płuca zaczynają oczyszczać się ze śluzu i nikotyny\n"
            + "- ryzyko ataku serca zaczyna maleć",
            
            "poziom 2:\n"
            + "- oddychanie staje się łatwiejsze\n"
            + "- podnosi się poziom energii",
            
            "poziom 3:\n"
            + "- kaszel, zadyszka i problemy z oddychaniem ustępują"
        },

        {
            "stufe 1:\n"
            + "- Lunge beginnt Schleim und Nikotin abzubauen\n"
            + "- Herzinfarktrisiko beginnt sich zu verringern",
            
            "stufe 2:\n"
            + "- Atmung fällt leichter\n"
            + "- Lebensenergie nimmt zu",
            
            "stufe 3:\n"
            + "- Husten, Keuchen und Atemprobleme sind verschwunden"
        }
    };
  
    /** error string titles */
    private String[] errorTitles = { "Error!", "Błąd!", "Fehler" };
    
    /** error string */
    private String[] priceFormatErrors = {
    	"Incorrect Price Field Format!\n(correct price example: 3.34)",
    	"Niepoprawny Format Ceny!\n (poprawny np: 3.34)",
        "Ungültiges Preisfeld-Format! (gültiges Preisbeispiel: 3.34)"
    };
    
    /** manual titles */
    private String[] manualTitles = { "Manual:", "Instrukcja:", "Anleitung:" };
    
    /** instruction texts */
    private String[] instructionTexts = {
    	"BEFORE YOU BEGIN...\n"
        + "Choose 'SETTINGS' option to change default values of parameters:\n"
        + "- language\n"
        + "- currency of displayed financial data (EUR is default)\n"
        + "- startup progress screen (displayed when program starts).\n\n"
        + "START! ...\n"
        + "1.Choose 'START!' option from main menu\n"
        + "2.Set following params values:\n"
        + "- when did you quit smoking (date and time)\n"
        + "- cigarettes per day (average)\n"
        + "- cigarettes pack cost.\n"
        + "Save these values ('Save' option) and enjoy your progress"
        + " watching statistics windows (use 'Next' option to switch between windows).\n\n"
        + "Remeber that you can start again at any time ('Menu' and 'START!' options).\n"
        + "DON'T GIVE UP ... Give Up Smoking:)\n\nGood Luck,\n quitware.example",
        
        "ZANIM ZACZNIESZ...\n"
        + "Wybierz opcje 'USTAWIENIA' aby zmienić domyślne wartości parametrów:\n"
        + "- język\n"
        + "- walutę, w której prezentowane będą informacje związane z finansami (domyślnie EURO)\n"
        + "- początkowy ekran statystyk wyświetlany po uruchomieniu programu.\n\n"
        + "RZUCAM PALENIE ...\n"
        + "1.Wybierz opcje 'RZUCAM!' z menu głównego\n"
        + "2.W oknie, które pojawi się podaj następujące wartości:\n"
        + "- kiedy rzuciłeś palenie (data i czas)\n"
        + "- ile papierosów paliłeś dziennie (średnio)\n"
        + "- cena paczki papierosów.\n"
        + "Zapisz ustawione wartości (opcja 'Zapisz') i obserwuj postępy"
        + " przeglądając kolejne okna statystyk (opcja 'Dalej').\n\n"
        + "Pamiętaj, że w każdej chwili możesz zacząć od początku (opcja 'Menu' i 'RZUCAM!').\n"
        + "NIE PODDAWAJ SIE:)\n\nPowodzenia,\n quitware.example",
        
        "VOR DEM START...\n"
        + "Wählen Sie 'EINSTELLUNGEN', um die Standardwerte zu ändern:\n"
        + "- Sprache\n"
        + "- Währung der angezeigten Geldbeträge (EUR ist Standard)\n"
        + "- Startbilschirm Statistik (wird angezeigt, wenn das Programm gestartet wird).\n\n"
        + "START! ...\n"
        + "1.Wählen Sie 'START!' aus dem Hauptmenü\n"
        + "2.Setzen Sie die folgenden Werte:\n"
        + "- Wann haben Sie aufgehört zu rauchen (Datum und Uhrzeit)\n"
        + "- Zigaretten pro Tag (Durchschnitt)\n"
        + "- Preis pro Zigarettenpackung.\n"
        + "Speichern Sie diese Werte ('Speichern' Option) und verfolgen Sie"
        + " Ihren Fortschritt in den Statistiken (nutzen Sie die 'Weiter'"
        + " Option um zwischen den Statistiken zu wechseln).\n\n"
        + "Denken Sie daran, dass Sie jederzeit von vorne beginnen können"
        + " ('Menü' und 'START!' Optionen).\n"
        + "GEBEN SIE NICHT AUF - Geben Sie das Rauchen auf:)\n\nViel Erfolg,\n quitware.example"
    };
    
    /** about titles */
    private String[] aboutTitles = { "About:", "O Programie:", "Über:" };
    
    /** about texts */
    private String[] aboutTexts = {
    	"GiveUpSmoking!\n v1.0\n  by\n quitware.example\n\n"
        + "2004 © quitware.example\n\n"
        + "German translation by jdoe\n\n"
        + "... more info at www.quitware.example",
        
        "GiveUpSmoking!\n v1.0\n  firmy\n quitware.example\n\n"
        + "2004 © quitware.example\n\n"
        + "Niemiecka wer. językowa opracowana przez jdoe\n\n"
        + "... więcej informacji na www.quitware.example",
        
        "GiveUpSmoking!\n v1.0\n  von quitware.example\n\n"
        + "2004 © quitware.example\n\n"
        + "Deutsche übersetzung von jdoe\n\n"
        + "... weiter Infos auf www.quitware.example"
    };
    
    /** donate info titles */
    private String[] donateTitles = { "Donate:", "Donate:", "Donate:" };
    
    /** donate info texts */
    private String[] donateTexts = {
        "If you found this software useful or interesting or you would like to"
        + " support the evolution of the project that's great:).\n"
        + "You will find donate details at our site (http://quitware.example/en/donate.php).\n"
        + "THX:)",

        "Jeżeli spodobał Ci się ten program lub chciałbyś wesprzeć rozwój projektu to świetnie:).\n"
        + "Na naszej stronie (http://quitware.example/pl/donate.php) znajdziesz"
        + " szczegóły dotyczące możliwych 'form wsparcia'.\n"
        + "THX:)",

        "Wenn Du die Software als nützlich oder interessant betrachtest, oder Du möchtest"
        + " ihre Weiterentwicklung unterstützen - das ist toll:).\n"
        + "Details zum Thema Spenden gibt es auf unserer Homepage (http://quitware.example/en/donate.php).\n"
        + "THX:)"
    };
    
    /*-------------------------------------------------------------------------*
     * public methods
     *-------------------------------------------------------------------------*/

    /** default constructor */
    public LocalizedStrings() {
        // This repeats the field initializer's value, so a default-built instance follows the
        // language detected from the device locale.
        language = DefaultLocale.defaultLanguage;
    }
    
    /**
     * Initialize LocalizedStrings with specified language<br>
     *
     * @param newLanguage the specified language
     */    
    public LocalizedStrings(byte newLanguage) {
        // The value is not range-checked. A value outside 0..2 is stored as given and causes
        // ArrayIndexOutOfBoundsException on the first getter that indexes by language.
        this.language = newLanguage;
    }
    
    /**
     * Change the locale to the languages recieved
     * in argument<br>
     *
     * @param newLanguage the language to set
     */
    public final void setLanguage(byte newLanguage) {
        // The change affects every later getter call at once, because each getter reads the
        // language field each time. The value has no range check, as in the constructor.
        this.language = newLanguage;  
    }
    
    /**
     * Retrieve the current language<br>
     *
     * @return the current language
     */
    public final byte getLanguage() {
        // Returns the index that the getters use, in the LANGUAGE_ numbering.
        return this.language;
    }

    /**
     * The index comes from the argument, not from the current language, so each language name is
     * always given in its own language ("POLSKI", "DEUTSCH"). A choice list built from it
     * therefore reads the same in every UI language.
     */
    public final String getLanguageName(byte languageId) {
        // Valid ids are 0..2, matching the LANGUAGE_ constants.
        return languageNames[languageId];
    }
    /**
     * itemId is a column of the mainMenuItems row for the current language. Valid values are 0..6;
     * for example, 4 in English gives "ABOUT" and 6 in German gives "ENDE".
     */
    public final String getMenuItem(byte itemId) {
        // The language selects the row and itemId selects the column.
        return mainMenuItems[language][itemId];
    }
    /**
     * Returns the price-format error message, which includes an example of a valid price ("3.34").
     */
    public final String getPriceError() {
        return priceFormatErrors[language];
    }
    /**
     * This title goes with getPriceError(). Both are read with the same language index.
     */
    public final String getErrorTitle() {
        return errorTitles[language];
    }    
    /**
     * The language is ignored here. The currency codes are the same in all languages and indexed
     * by the CURRENCY_ constants.
     */
    public final String getCurrencyCode(byte currencyId) {
        return currencyCodes[currencyId];
    }    
    /**
     * The titles are indexed by the STATISTIC_ constants within the row for the current language.
     */
    public final String getStatisticTitle(byte statisticId) {
        return statisticTitles[language][statisticId];
    }
    /**
     * The parameter labels use indices 0..2 for start date, cigarettes per day and pack cost. No
     * constants are declared for them in this class.
     */
    public final String getParameterLabel(byte labelId) {
        return parameterLabels[language][labelId];
    }
    /**
     * The labels are indexed by the LABEL_ constants within the row for the current language.
     */
    public final String getSettingLabel(byte labelId) {
        return settingLabels[language][labelId];
    }
    public final String getMenuTitle() {
        return menuTitles[language];
    }
    public final String getParametersTitle() {
        return parametersTitles[language];
    }
    public final String getStatisticsTitle() {
        return statisticsTitles[language];
    }
    public final String getSettingsTitle() {
        return settingsTitles[language];
    }
    public final String getManualTitle() {
        return manualTitles[language];
    }
    /**
     * Returns one long multi-line text for the current language, built by string concatenation in
     * the field initializer.
     */
    public final String getInstructionText() {
        return instructionTexts[language];
    }
    public final String getAboutTitle() {
        return aboutTitles[language];
    }    
    /**
     * The returned text is the about content for the current language and is laid out with
     * embedded newlines.
     */
    public final String getAboutText() {
        return aboutTexts[language];
    }
    public final String getDonateTitle() {
        return donateTitles[language];
    }
    /**
     * The text contains embedded newlines, as the other long texts do.
     */
    public final String getDonateText() {
        return donateTexts[language];
    }    
    /**
     * Indexed by the COMMAND_ constants. For example, COMMAND_SAVE (0) in Polish gives "Zapisz".
     */
    public final String getCommandLabel(byte commandId) {
        return commandLabels[language][commandId];
    }
 
    /*-------------------------------------------------------------------------*
     * static methods
     *-------------------------------------------------------------------------*/

    /** supported language indices */
    private static byte[] languageIndices = { 0, 1, 2 };
    /** table of language codes */
    private static String[] localeCodes = { "en", "pl", "de" };
    
    /**
     * Static method to detect the 'device default' language<br>
     *
     * @return default language index
     */
    static byte detectLanguage() {
        // The property can be absent, in which case getProperty returns null. The null check then
        // skips the search and the method falls back to 0.
        String locale = null;
        if ((locale = System.getProperty("microedition.locale")) != null) {
            // Only the length of languageIndices is used, never its values, so it must have the
            // same length as localeCodes. The loop returns the loop position i, so the order of
            // localeCodes defines the language numbering.
            for (byte i = 0; i < languageIndices.length; ++i) {
                // This is a case-sensitive prefix match on the locale string. For example, "pl-PL"
                // matches at i = 1 (Polish) and "de_AT" matches at i = 2. "fr-FR" matches nothing,
                // and neither does "PL" in upper case, so both fall back to 0.
                if (locale.startsWith(localeCodes[i])) {
                    return i;
                }
            }
        }
        // If the locale is unknown or missing, English (LANGUAGE_EN = 0) is used.
        return 0;
    }
}
