/*
 * Holds shared string constants: two department codes and three accept, refuse and cancel codes.
 */
package com.ly.tqdoctor.application;

public class Command {
    public static final String DEPT_CHILD = "CHILD";
    public static final String DEPT_ADULT = "ADULT";

    public static final String ACCEPT = "ACCEPT";
    public static final String REFUSE = "REFUSE";
    public static final String CANCEL = "CANCEL";
}
