package com.galnotor;

/**
 * This interface provide a detected default locale<br>
 */
public interface DefaultLocale {
    /** language set in phone */
    static final byte defaultLanguage = LocalizedStrings.detectLanguage();
}
