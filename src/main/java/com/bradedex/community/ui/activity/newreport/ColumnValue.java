/*
 * Keeps one boolean flag in a private SharedPreferences file; it reads as true until set. A single
 * editor is made in the constructor and reused for every write.
 */
package com.bradedex.community.ui.activity.newreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("CommitPrefEdits")
public class ColumnValue {

    private SharedPreferences sp;

    private SharedPreferences.Editor editor;

    public ColumnValue(Context context) {
        sp = context.getSharedPreferences("community_new_report", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public boolean getIsNewReport() {
        return sp.getBoolean("isNewReport", true);
    }

    public void setIsNewReport(boolean isNewReport) {
        editor.putBoolean("isNewReport", isNewReport);
        // commit() writes on the calling thread before returning, so the new value is on disk when
        // the setter ends.
        editor.commit();
    }
}
