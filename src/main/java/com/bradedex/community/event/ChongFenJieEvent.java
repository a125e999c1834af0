/*
 * Carries two public mutable fields: a show flag and a money amount kept as a String.
 */
package com.bradedex.community.event;

public class ChongFenJieEvent {
    public boolean isShow;
    public String money;
}
