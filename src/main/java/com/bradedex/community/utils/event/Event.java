/*
 * Nests empty marker classes; BalanceChange carries no fields, only its type.
 */
package com.bradedex.community.utils.event;

public class Event {

    /**
     * 余额变更
     */
    public static class BalanceChange {
    }
}
