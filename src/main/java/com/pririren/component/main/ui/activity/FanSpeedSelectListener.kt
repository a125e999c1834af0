package com.pririren.component.main.ui.activity

import com.pririren.component.main.utils.dialog.ItemSelectListener

/**
 * Publishes data point 5 for the index picked in the fan-speed dialog: 0 is low, 1 middle, 2 high
 * and 3 auto, matching that dialog's labels. Other indexes send nothing.
 */
class FanSpeedSelectListener(private val clickListener: FanSpeedClickListener) : ItemSelectListener {
    override fun onItemSelected(position: Int) {
        when (position) {
            0 -> {
                clickListener.activity.sendDps("{\"5\": \"low\"}")
            }
            1 -> {
                clickListener.activity.sendDps("{\"5\": \"middle\"}")
            }
            2 -> {
                clickListener.activity.sendDps("{\"5\": \"high\"}")
            }
            3 -> {
                clickListener.activity.sendDps("{\"5\": \"auto\"}")
            }
        }
    }
}
