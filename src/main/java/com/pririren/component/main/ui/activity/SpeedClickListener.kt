/*
 * Opens a list dialog of three fan speeds and publishes the choice as string data point 104.
 */
package com.pririren.component.main.ui.activity

import android.view.View
import com.pririren.component.R
import com.pririren.component.main.utils.dialog.ItemSelectListener
import com.pririren.component.main.utils.dialog.ListDialog

class SpeedClickListener : View.OnClickListener {

    private  var outer: AirConditionActivity
    constructor(outer: AirConditionActivity) {
        this.outer = outer
    }
    override fun onClick(v: View?) {
        // The codes run opposite to the list order: position 0 (low) sends "4", position 1
        // (middle) sends "2" and position 2 (high) sends "1". These match the icons onDpUpdate
        // picks.
        ListDialog("选择风速", outer.getString(R.string.os_cancel), arrayOf("低速", "中速", "高速"), outer, ListDialog.DialogStyle.DEFAULT, object : ItemSelectListener {
            override fun onItemSelected(position: Int) {
                when(position) {
                    0 -> AirConditionActivity.publishDps(outer, "{\"104\": \"4\"}")
                    1 -> AirConditionActivity.publishDps(outer, "{\"104\": \"2\"}")
                    2-> AirConditionActivity.publishDps(outer, "{\"104\": \"1\"}")
                }
            }
        }).show()
    }
}
