package com.pririren.component.main.ui.activity

import android.view.View
import android.widget.TextView
import com.pririren.component.R
import kotlin.math.roundToInt

/**
 * Raises the target by half a degree. It reads the shown text, such as "24.5", adds 0.5 and sends
 * 250 in tenths for data point 2.
 */
class TemperatureIncreaseListener(private val activity: TemConditionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val temp = activity.findViewById<TextView>(R.id.tv_temp).text.toString().toFloat()
        activity.sendDps("{\"2\": ${((temp + .5) * 10).roundToInt()}}")
    }
}
