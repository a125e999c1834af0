/*
 * Toggles power by publishing the current powerOff flag as data point 101, so a unit that is off
 * receives true and a running one receives false.
 */
package com.pririren.component.main.ui.activity

import android.view.View

class PowerClickListener: View.OnClickListener {

    private  var outer: AirConditionActivity
    constructor(outer: AirConditionActivity) {
        this.outer = outer
    }
    override fun onClick(v: View?) {
        AirConditionActivity.publishDps(outer, "{\"101\": ${(AirConditionActivity.isPowerOff(outer)).toString()}}")
    }
}
