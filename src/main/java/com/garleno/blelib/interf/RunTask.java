/*
 * Single-method interface for a unit of work run through runTask.
 */
package com.garleno.blelib.interf;

public interface RunTask {
    void runTask();
}
