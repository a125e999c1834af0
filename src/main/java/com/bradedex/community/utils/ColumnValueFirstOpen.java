/*
 * Keeps one opening-time string per user, in a preferences file whose name ends in the user's uid,
 * and returns a fixed default string until one is stored.
 */
package com.bradedex.community.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradedex.community.application.MyApplication;

public class ColumnValueFirstOpen {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public ColumnValueFirstOpen(Context context) {
        // The uid is read only here, so an instance keeps using the file of the user current at
        // construction.
        sp = context.getSharedPreferences("dashequ"+ MyApplication.getBaseUserBean().getUid(), Context.MODE_PRIVATE);
        editor = sp.edit();
    }


    public String getFirstOpen() {
        return sp.getString("openTime", "2020-09-02");
    }

    public void setTodayFirstOpen(String openTime) {
        editor.putString("openTime", openTime);
        editor.commit();
    }
}
