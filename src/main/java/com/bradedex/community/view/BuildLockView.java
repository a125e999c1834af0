/*
 * Declares no methods; it exists only as a type to implement.
 */
package com.bradedex.community.view;

public interface BuildLockView {

}
