/*
 * Lowers the target temperature by one: it reads the number shown in tv_temp and publishes that
 * number minus one as data point 103.
 */
package com.pririren.component.main.ui.activity

import android.view.View
import android.widget.TextView
import com.pririren.component.R

class DecreaseTempListener: View.OnClickListener {
    private  var outer: AirConditionActivity

    constructor(outer: AirConditionActivity) {
        this.outer = outer
    }

    override fun onClick(v: View?) {
        // From "24" this sends {"103": 23}. Text that is not a whole number makes toInt throw
        // NumberFormatException.
        AirConditionActivity.publishDps(outer, "{\"103\": ${(outer.findViewById<TextView>(R.id.tv_temp).text.toString().toInt()-1)}}")
    }
}
