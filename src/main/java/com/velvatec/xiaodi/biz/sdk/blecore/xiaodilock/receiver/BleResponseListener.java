package com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver;

import com.elrovia.core.receive.OnBLEResponse;

/** Receives a lock's answer to a command frame (or the task's failure through onError). */
public abstract class BleResponseListener extends OnBLEResponse {
}
