/*
 * Callback that hands one scan result, a BleScanner.BleDevInfos, to its listener.
 */
package com.bradedex.community.xundun.callback;

import com.bradedex.community.xundun.maichi.BleScanner;

public interface IScanBle {
    public void onScanSucc(BleScanner.BleDevInfos Info);
}
