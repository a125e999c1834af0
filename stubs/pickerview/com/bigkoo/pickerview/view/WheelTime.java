/* Stand-in for Android-PickerView (not served): only the members the app calls. */
package com.bigkoo.pickerview.view;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
