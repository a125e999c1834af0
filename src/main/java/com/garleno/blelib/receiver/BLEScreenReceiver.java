/*
 * Starts BLE advertising when the screen turns on and stops it when the screen turns off, both
 * through the shared manager instance. A null intent, a null action or any other action is
 * ignored. On API levels below 21, the only effect is the log line.
 */
package com.garleno.blelib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.Log;

import com.garleno.blelib.model.core.ZZWBLEManager;

/**
 *  监听生产 当手机的屏幕熄灭或者亮起的时候,进行 广播 的开启或者停止
 */
public class BLEScreenReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent){
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (Intent.ACTION_SCREEN_ON.equals(action)){
            //当屏幕亮起的时候 ,开启 广播
            Log.d("ScreenReceiver" ,"亮屏发送广播:") ;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


                // Fixed payloads, passed as the advertise data and the scan response.
                byte[] data = new byte[]{0x30, 0x36, 0x34, 0x33, 0x32, 0x31};
                byte[] scanResponse = new byte[]{0x39, 0x38, 0x37, 0x36, 0x35, 0x34};
                // Both UUIDs are in the standard Bluetooth base form, with the 16-bit value in the
                // first group.
                ParcelUuid serviceUUID = ParcelUuid.fromString("0000aaaa-0000-1000-8000-00805f9b34fb");
                ParcelUuid serviceDataUUID = ParcelUuid.fromString("00000001-0000-1000-8000-00805f9b34fb");

                ZZWBLEManager.getInstance().startAdvertise(0, 0x01AA, data, serviceUUID, scanResponse, serviceDataUUID);
            }

        }else if (Intent.ACTION_SCREEN_OFF.equals(action)){

            Log.d("ScreenReceiver" ,"熄灭屏广播停止:") ;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ZZWBLEManager.getInstance().stopAdvertise();
            }

        }
    }
}
