/*
 * Callback that receives a chosen position together with an item of any type, which the receiver
 * casts.
 */
package com.selsaza.core.interfaces;

/**
 * 选择结果回调：位置与数据
 */
public interface ICallBack {
    void callBack(int position, Object data);
}
