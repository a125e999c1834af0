/*
 * Single-method callback that passes an integer status code to the implementer.
 */
package com.taldera.calling.device;

public interface StatusInterface {
    void onChang(int code);
}
