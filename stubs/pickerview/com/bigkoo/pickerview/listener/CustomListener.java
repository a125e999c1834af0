/* Stand-in for Android-PickerView (not served): only the members the app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
