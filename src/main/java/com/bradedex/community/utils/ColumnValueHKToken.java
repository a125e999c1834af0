/*
 * Persists a single HK token string in the private "dashequhkToken" preferences file; getHKToken
 * returns a fixed default string until setHKToken has committed a value.
 */
package com.bradedex.community.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ColumnValueHKToken {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public ColumnValueHKToken(Context context) {
        sp = context.getSharedPreferences("dashequhkToken", Context.MODE_PRIVATE);
        editor = sp.edit();
    }


    public String getHKToken() {
        return sp.getString("hkToken", "YOUR_HK_TOKEN");
    }

    public void setHKToken(String hkToken) {
        editor.putString("hkToken", hkToken);
        editor.commit();
    }
}
