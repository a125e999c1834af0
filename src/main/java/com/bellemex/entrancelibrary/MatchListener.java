/*
 * Callback receiving the outcome of one Bluetooth bonding attempt.
 */
package com.bellemex.entrancelibrary;

public interface MatchListener {
    void matchSuccess();
    void matchFail();
}
