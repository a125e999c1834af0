/*
 * Callback with two argument-less outcomes: success() or error().
 */
package com.bradedex.community.xundun.callback;

public interface MaichiCallback {
    void success();
    void error();
}
