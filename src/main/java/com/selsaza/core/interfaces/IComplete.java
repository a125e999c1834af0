/*
 * Callback with one method, which hands a finished result of type T back to the caller.
 */
package com.selsaza.core.interfaces;

/**
 * 完成回调
 */
public interface IComplete<T> {
    void complete(T t);
}
