/*
 * Empty interface that declares no methods and extends no other type.
 */
package com.bradedex.community.view.advertising;

public interface BuildLockView {
}
