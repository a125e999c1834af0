/*
 * Callbacks a BeaconManager scan uses to report matches, completion and an unavailable adapter.
 */
package com.bellemex.entrancelibrary;

import java.util.List;

public interface BleScannerListener {
  void onActionDeviceFound(List<BluetoothDeviceBean> deviceBeanMap);
   void onActionDeviceNotFound();
   void onBluetoothOpen();
   void onActionEndFound();

}
