/*
 * Stores one device-type string in the private "device_type_sp" preferences file; getDeviceType
 * returns "0" until setDeviceType has written a value.
 */
package com.bradedex.community.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ColumnValueDeviceType {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public ColumnValueDeviceType(Context context) {
        sp = context.getSharedPreferences("device_type_sp", Context.MODE_PRIVATE);
        editor = sp.edit();
    }


    public String getDeviceType() {
        return sp.getString("device_type", "0");
    }

    public void setDeviceType(String device_type) {
        editor.putString("device_type", device_type);
        // commit writes synchronously, so the value is on disk when the setter returns.
        editor.commit();
    }
}
