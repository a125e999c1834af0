package com.pririren.component.main.ui.activity

import android.view.View

/**
 * Publishes data point 1 from the activity's powerOff flag. The button's look changes only after
 * the device reports the new value through onDpUpdate.
 */
class PowerToggleListener(private val activity: TemConditionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Sending the current "off" flag switches the device to the opposite state.
        activity.sendDps("{\"1\": ${activity.powerOff}}")
    }
}
