package com.galnotor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * DefaultLocale reads the phone's locale once per JVM, so this class sets it before the MIDlet
 * loads; the build runs each test class in a JVM of its own.
 */
public class DefaultLocaleTest extends MIDletTestBase {

    static {
        System.setProperty("microedition.locale", "de-DE");
    }

    @Test
    public void detectLanguageMapsTheLocale() {
        // The short "de" with no region still maps to German, and "fr-FR", which has no language
        // of its own here, falls back to English.
        String[] locales = {"pl-PL", "de", "en-GB", "fr-FR"};
        byte[] languages = {LocalizedStrings.LANGUAGE_PL, LocalizedStrings.LANGUAGE_DE, LocalizedStrings.LANGUAGE_EN,
                LocalizedStrings.LANGUAGE_EN};
        try {
            for (int i = 0; i < locales.length; i++) {
                System.setProperty("microedition.locale", locales[i]);
                assertEquals(locales[i], languages[i], LocalizedStrings.detectLanguage());
            }
            // With no locale property at all, detection falls back to English.
            System.clearProperty("microedition.locale");
            assertEquals(LocalizedStrings.LANGUAGE_EN, LocalizedStrings.detectLanguage());
        } finally {
            // The static block's locale is restored, so the other test still sees de-DE in
            // whatever order JUnit runs them.
            System.setProperty("microedition.locale", "de-DE");
        }
    }

    @Test
    public void firstStartTakesThePhoneLanguage() throws Exception {
        assertEquals("Menü:", skipSplash().getTitle());
        menuShowing("START!, EINSTELLUNGEN, ANLEITUNG, ÜBER, DONATE, ENDE");
        assertEquals(LocalizedStrings.LANGUAGE_DE, storedConfig().language);
    }
}
