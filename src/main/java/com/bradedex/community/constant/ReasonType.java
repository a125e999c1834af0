/*
 * Numbers the four account reasons 1 to 4, with 4 as the catch-all other case, as constants.
 */
package com.bradedex.community.constant;

public @interface ReasonType {

    /**
     * 账户安全问题
     */
    int SECURITY_ACCOUNTS_TYPE = 1;

    /**
     * 账户多余
     */
    int EXCESS_ACCOUNTS_TYPE = 2;


    /**
     * 操作不方便
     */
    int NO_HELP_ACCOUNTS_TYPE = 3;

    /**
     * 其他
     */
    int OTHER_ACCOUNTS_TYPE = 4;


}
