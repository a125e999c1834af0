/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.bradedex.community.view.wallet;

public interface IOldNewOneView {
}
