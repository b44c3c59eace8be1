package com.galnotor;

/**
 * Persisted smoking history; a null instance means first run.
 */
public final class SaveData {

    int packsPerDay = 0;
    int pricePerPack = 0;
    int yearsSmoked = 0;
    int cigarettesSmoked = 0;
    int daysSmokeFree = 0;
    byte currency = 0;
    String userName = null;
}
