package com.galnotor;

/**
 * This interface provide a set of constant integer values
 * describing possible time spans<br>
 */
public interface TimeSpans {
    /**
     * first set of time spans (in minutes)<br>
     * 8 hours, 70 days, 365 days
     */
    static final int[] shortSpans = { 8*60, 100800, 365*24*60 };
    /**
     * second set of time spans (in minutes)<br>
     * 1 day, 3 days, 210 days
     */
    static final int[] mediumSpans = { 24*60, 3*24*60, 210*24*60 };
    /**
     * third set of time spans (in minutes)<br>
     * 2 days, 31 days, 240 days
     */
    static final int[] longSpans = { 2*24*60, 31*24*60, 240*24*60 };
}
