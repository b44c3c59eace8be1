/*
 * Settings record read and written through SettingsStore; mode and language steer the MIDlet.
 */
package com.galnotor;

public final class ConfigData {

    byte style = 0;
    byte mode = 0;
    byte currency = 0;
    byte language = 0;
}
