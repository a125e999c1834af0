package com.pririren.component.main.ui.activity

import com.pririren.component.main.utils.dialog.ItemSelectListener

/**
 * Publishes data point 4 for the mode picked in ModeClickListener's dialog. Positions 0 to 4
 * follow that dialog's label order and map to auto, cold, heat, dry and fan. Any other position
 * sends nothing.
 */
class ModeSelectListener(private val clickListener: ModeClickListener) : ItemSelectListener {
    override fun onItemSelected(position: Int) {
        when (position) {
            0 -> {
                clickListener.activity.sendDps("{\"4\": \"auto\"}")
            }
            1 -> {
                clickListener.activity.sendDps("{\"4\": \"cold\"}")
            }
            2 -> {
                clickListener.activity.sendDps("{\"4\": \"heat\"}")
            }
            3 -> {
                clickListener.activity.sendDps("{\"4\": \"dry\"}")
            }
            4 -> {
                clickListener.activity.sendDps("{\"4\": \"fan\"}")
            }
        }
    }
}
