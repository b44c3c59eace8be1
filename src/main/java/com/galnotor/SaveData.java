/*
 * Quit date and time, daily cigarette count and price text, stored via StatsStore.
 */
package com.galnotor;

public final class SaveData {

    int quitYear = 0;
    int quitMonth = 0;
    int quitDay = 0;
    int quitHour = 0;
    int quitMinute = 0;
    byte cigarettesPerDay = 0;
    String priceText = null;
}
