/*
 * Hook the call activity invokes when message 50506 arrives.
 */
package com.taldera.calling.device;

public interface UnlockInterface {

    /**
     * 开锁
     */
    void unlock();

}
