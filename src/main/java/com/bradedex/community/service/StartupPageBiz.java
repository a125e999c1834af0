/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.bradedex.community.service;

public interface StartupPageBiz {
}
