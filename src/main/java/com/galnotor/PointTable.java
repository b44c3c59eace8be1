package com.galnotor;

/**
 * This interface provide a set of constant byte array values
 * holding point pairs<br>
 */
public interface PointTable {
    /** 1st point pair */
    static final byte[] pointA = { 94, 52 };
    /** 2nd point pair */
    static final byte[] pointB = { 14, 3 };
    /** 3rd point pair */
    static final byte[] pointC = { 3, 15 };
    /** 4th point pair */
    static final byte[] pointD = { 31, 31 };
}
