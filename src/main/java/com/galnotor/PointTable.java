package com.galnotor;

/**
 * This interface provide a set of constant byte array values
 * holding point pairs<br>
 */
public interface PointTable {
    /** 1st point pair */
    static final byte[] packAreaSize = { 94, 52 };
    /** 2nd point pair */
    static final byte[] packOffset = { 14, 3 };
    /** 3rd point pair */
    static final byte[] cigRowOffset = { 3, 15 };
    /** 4th point pair */
    static final byte[] countTextOffset = { 31, 31 };
}
