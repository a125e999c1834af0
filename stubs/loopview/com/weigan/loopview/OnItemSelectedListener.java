/* Stand-in for LoopView (not served): the wheel picker's selection callback. */
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
