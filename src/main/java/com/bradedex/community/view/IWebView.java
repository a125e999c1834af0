/*
 * Declares no methods, so implementing it requires nothing of a class.
 */
package com.bradedex.community.view;

public interface IWebView {
}
