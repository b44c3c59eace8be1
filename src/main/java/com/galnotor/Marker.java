package com.galnotor;

/**
 * Marker interface without members<br>
 */
public interface Marker {
}
