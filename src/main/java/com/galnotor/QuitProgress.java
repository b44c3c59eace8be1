package com.galnotor;

import java.util.Calendar;

/**
 * Works out the time since the date held in SaveData, then the milestone flags and money values
 * that ProgressForm shows from it.
 */
public final class QuitProgress {

    public boolean[] timeMilestones = new boolean[3];
    public boolean[] moneyMilestones = new boolean[3];
    public boolean[] healthMilestones = new boolean[3];
    public long minutesSinceQuit;
    int yearPercent = -1;
    public int cigarettesSaved = -1;
    private int savedValue = -1;
    public String moneySavedText;
    private long elapsedMillis;

    public final void update(SaveData stats) {
        Calendar cal = Calendar.getInstance();
        // The quit date and time come from SaveData down to the minute. Seconds and milliseconds
        // stay those of the current time.
        cal.set(Calendar.YEAR, stats.quitYear);
        cal.set(Calendar.MONTH, stats.quitMonth);
        cal.set(Calendar.DATE, stats.quitDay);
        cal.set(Calendar.HOUR_OF_DAY, stats.quitHour);
        cal.set(Calendar.MINUTE, stats.quitMinute);
        elapsedMillis = System.currentTimeMillis() - cal.getTime().getTime();

        // elapsed time in minutes; only the local copy is clamped at zero
        long minutes = (elapsedMillis / 1000) / 60;
        minutesSinceQuit = minutes;
        if (minutes < 0) {
            minutes = 0;
        }
        // A milestone counts as reached once the clamped minutes are at least its span in
        // TimeSpans. Each array gets all three flags set again on every update.
        for (byte i = 0; i < 3; i++) {
            if (minutes >= TimeSpans.shortSpans[i]) {
                timeMilestones[i] = true;
            } else {
                timeMilestones[i] = false;
            }
            if (minutes >= TimeSpans.longSpans[i]) {
                healthMilestones[i] = true;
            } else {
                healthMilestones[i] = false;
            }
            if (minutes >= TimeSpans.mediumSpans[i]) {
                moneyMilestones[i] = true;
            } else {
                moneyMilestones[i] = false;
            }
        }
        // 525600 is the number of minutes in a 365-day year. For example, 262800 minutes gives 50;
        // anything past a year is capped at 100.
        yearPercent = (int) ((minutes * 100) / 525600);
        if (yearPercent > 100) {
            yearPercent = 100;
        }

        // cigarettes not smoked: the minutes times the cigarettes a day, over the 1440 minutes of a
        // day. For example, 2880 minutes at 20 a day gives 40.
        cigarettesSaved = (int) (minutes * stats.cigarettesPerDay) / 1440;

        // price as an integer number of hundredths
        int priceCents = 0;
        // The price text has '.' or ',' as the decimal mark. It becomes
        // hundredths: "3" gives 300, "2.5" gives 250 and "1.999" gives 199, because extra digits
        // are cut off rather than rounded.
        String pkString = stats.priceText;
        // detect the decimal place, if any
        int dotLocation = pkString.indexOf('.');
        if (dotLocation == -1) {
            dotLocation = pkString.indexOf(',');
        }
        if (dotLocation == -1) {
            // case 1: integer only price
            priceCents = Integer.parseInt(pkString);
            priceCents = priceCents * 100;
        } else {
            // case 2: price has decimals
            String integerPart = pkString.substring(0, dotLocation);
            String decimalPart = pkString.substring(dotLocation + 1, pkString.length());
            if (decimalPart.length() > 2) {
                // use only two decimal places
                decimalPart = decimalPart.substring(0, 2);
            } else {
                if (decimalPart == null || decimalPart.length() == 0) {
                    decimalPart = "00";
                } else {
                    if (decimalPart.length() == 1) {
                        decimalPart = decimalPart + "0";
                    }
                }
            }
            pkString = integerPart + decimalPart;
            priceCents = Integer.parseInt(pkString);
        }
        // For example, a price of 250 hundredths with cigarettesSaved 40 gives 10000 / 20 = 500.
        savedValue = (priceCents * cigarettesSaved) / 20;
        // In hundredths, 7 shows as "0.07", 45 as "0.45" and 1234 as "12.34".
        if (savedValue < 10) {
            moneySavedText = "0.0" + savedValue;
        } else {
            if (savedValue < 100) {
                moneySavedText = "0." + savedValue;
            } else {
                int cents = savedValue - (savedValue / 100) * 100;
                moneySavedText = (savedValue / 100) + "." + (cents < 10 ? "0" + cents : String.valueOf(cents));
            }
        }
    }

    /**
     * Returns the index of the first milestone not yet reached, or 3 when all three are reached.
     * ProgressForm uses it as the number of benefits to list.
     */
    public final byte nextTimeIndex() {
        for (byte i = 0; i < 3; i++) {
            if (timeMilestones[i] == false) {
                return i;
            }
        }
        return 3;
    }

    public final byte nextHealthIndex() {
        for (byte i = 0; i < 3; i++) {
            if (healthMilestones[i] == false) {
                return i;
            }
        }
        return 3;
    }

    public final byte nextMoneyIndex() {
        for (byte i = 0; i < 3; i++) {
            if (moneyMilestones[i] == false) {
                return i;
            }
        }
        return 3;
    }
}
