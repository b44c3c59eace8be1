/*
 * Checks QuitProgress.update against SaveData built from a quit time a given number of minutes
 * before now. The checks cover the minutes, cigarettes and money saved, the year percent and three
 * milestone arrays with their next indexes. One QuitProgress instance is reused, and the tests
 * expect each update to replace the earlier results. Price parsing accepts a dot or a comma and
 * cuts the value to two decimals.
 */
package com.galnotor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import org.junit.Test;

public class QuitProgressTest {

    private final QuitProgress progress = new QuitProgress();

    /** Updates from a quit date this many minutes ago, stored as SettingsForm2 stores it. */
    private QuitProgress after(long minutes, int perDay, String price) {
        // The fields are stored as Calendar gives them, so the month is zero-based and the hour
        // runs from 0 to 23.
        Calendar quit = Calendar.getInstance();
        quit.setTime(new Date(System.currentTimeMillis() - minutes * 60000L));
        SaveData data = new SaveData();
        data.quitYear = quit.get(Calendar.YEAR);
        data.quitMonth = quit.get(Calendar.MONTH);
        data.quitDay = quit.get(Calendar.DATE);
        data.quitHour = quit.get(Calendar.HOUR_OF_DAY);
        data.quitMinute = quit.get(Calendar.MINUTE);
        // The count is cast to byte, so the tests keep it below 128.
        data.cigarettesPerDay = (byte) perDay;
        data.priceText = price;
        progress.update(data);
        return progress;
    }

    /** One day at 20 a day is one pack, so the money saved is the price. */
    private String onePackAt(String price) {
        // Twenty-four hours at 20 a day saves 20 cigarettes, exactly one pack.
        return after(24 * 60, 20, price).moneySavedText;
    }

    @Test
    public void priceTakesADotOrACommaAndCutsPastTwoDecimals() {
        assertEquals("5.50", onePackAt("5.5"));
        assertEquals("5.50", onePackAt("5,5"));
        assertEquals("5.00", onePackAt("5"));
        assertEquals("5.00", onePackAt("5."));
        // "5.999" gives "5.99": digits past the second decimal are dropped, not rounded.
        assertEquals("5.99", onePackAt("5.999"));
    }

    @Test
    public void moneyTextKeepsTwoDecimals() {
        // A leading zero in the cents is kept, as in 0.07 and 3.05.
        assertEquals("0.07", onePackAt("0.07"));
        assertEquals("0.45", onePackAt("0.45"));
        assertEquals("12.34", onePackAt("12.34"));
        assertEquals("3.05", onePackAt("3.05"));
        // two days at 10 a day: one pack of 2.50
        assertEquals(20, after(2 * 24 * 60, 10, "2.50").cigarettesSaved);
        assertEquals("2.50", progress.moneySavedText);
    }

    @Test
    public void milestonesAreReachedAtTheirSpans() {
        // For each index i, one minute before span i the milestone is still unreached and exactly
        // at the span it is reached; earlier milestones stay reached.
        for (int i = 0; i < 3; i++) {
            boolean[] before = {i > 0, i > 1, false};
            boolean[] reached = {true, i > 0, i > 1};
            after(TimeSpans.shortSpans[i] - 1, 20, "5");
            assertArrayEquals(before, progress.timeMilestones);
            after(TimeSpans.shortSpans[i], 20, "5");
            assertArrayEquals(reached, progress.timeMilestones);
            after(TimeSpans.mediumSpans[i] - 1, 20, "5");
            assertArrayEquals(before, progress.moneyMilestones);
            after(TimeSpans.mediumSpans[i], 20, "5");
            assertArrayEquals(reached, progress.moneyMilestones);
            // After money milestone i is reached, the next index points past it.
            assertEquals(i + 1, progress.nextMoneyIndex());
            after(TimeSpans.longSpans[i] - 1, 20, "5");
            assertArrayEquals(before, progress.healthMilestones);
            after(TimeSpans.longSpans[i], 20, "5");
            assertArrayEquals(reached, progress.healthMilestones);
        }
    }

    @Test
    public void yearPercentIsCappedAt100() {
        // 525600 minutes is 365 days, so half of that gives 50, and two years is held at 100.
        assertEquals(50, after(525600 / 2, 20, "5").yearPercent);
        assertEquals(100, after(2 * 525600, 20, "5").yearPercent);
    }

    @Test
    public void aQuitDateInTheFutureCountsAsNothingYet() {
        // A quit time three days ahead gives a negative minute count, while every saving stays
        // zero and the next time index is the first.
        after(-3 * 24 * 60, 20, "5");
        // the clock moves on between the two readings update takes
        assertEquals(-3 * 24 * 60, progress.minutesSinceQuit, 1);
        assertEquals(0, progress.cigarettesSaved);
        assertEquals("0.00", progress.moneySavedText);
        assertEquals(0, progress.yearPercent);
        assertEquals(0, progress.nextTimeIndex());
    }
}
