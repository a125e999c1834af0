/*
 * Public entry point that forwards calls unchanged to BleDoorOpener; there the phone argument
 * becomes the identity string that gets encoded.
 */
package com.garleno.phonesdk;

import android.content.Context;

/**
 * tech manager entrance
 */
public class ZZWSDK {
    public static void init(Context context) {
        BleDoorOpener.init(context);
    }

    public static void sendBluetoothOpenDoor(String communityId, String buildNum, String phone) {
        BleDoorOpener.sendBluetoothOpenDoor(communityId, buildNum, phone);
    }
}
