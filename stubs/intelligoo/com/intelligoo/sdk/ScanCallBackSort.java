/* Stand-in for the Intelligoo BLE door SDK's scan callback (see LibDevModel). */
package com.intelligoo.sdk;

import java.util.ArrayList;
import java.util.Map;

public interface ScanCallBackSort {
    void onScanResultAtOnce(String mac, int rssi);

    void onScanResult(ArrayList<Map<String, Integer>> devices);
}
