/*
 * Finds, creates and deletes SIP profiles; lookup and creation take a username.
 */
package com.valsaza.voip.sipenginev2;

public interface SipProfileManager {
    SipProfile selectSipProfile(String username);

    SipProfile createSipProfile(String username);

    void deleteSipProfile(SipProfile profile);
}
