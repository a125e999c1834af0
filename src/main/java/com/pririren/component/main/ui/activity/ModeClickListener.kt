/*
 * Opens a list dialog of four modes and publishes the chosen one as string data point 105, using
 * the codes that onDpUpdate maps back to mode icons.
 */
package com.pririren.component.main.ui.activity

import android.view.View
import com.pririren.component.R
import com.pririren.component.main.utils.dialog.ItemSelectListener
import com.pririren.component.main.utils.dialog.ListDialog

class ModeClickListener : View.OnClickListener {
    private  var outer: AirConditionActivity? = null
    /** Set for TemConditionActivity's mode button; ModeSelectListener sends the mode through it. */
    lateinit var activity: TemConditionActivity

    constructor(outer: AirConditionActivity) {
        this.outer = outer
    }

    constructor(activity: TemConditionActivity) {
        this.activity = activity
    }

    override fun onClick(v: View?) {
        val outer = outer
        if (outer == null) {
            // Five working modes; ModeSelectListener turns the chosen index into a mode value, so
            // the label order must match its positions.
            ListDialog(
                "工作模式", activity.getString(R.string.os_cancel), arrayOf(
                    "自动", "制冷", "制热", "除湿", "吹风"
                ), activity, ListDialog.DialogStyle.DEFAULT, ModeSelectListener(this)
            ).show()
            return
        }
        // Positions follow the array order, and each is sent as a quoted string because onDpUpdate
        // reads 105 with as? String. Position 0 (cooling) sends "1", 1 (dehumidify) sends "2", 2
        // (fan only) sends "4" and 3 (heating) sends "8". Any other position sends nothing.
        ListDialog("选择模式", outer.getString(R.string.os_cancel), arrayOf("制冷", "除湿", "送风", "制热"), outer, ListDialog.DialogStyle.DEFAULT, object : ItemSelectListener {
            override fun onItemSelected(position: Int) {
                when(position) {
                    0 -> {
                        // 制冷
                        AirConditionActivity.publishDps(outer, "{\"105\": \"1\"}")
                    }
                    1 -> {
                        // 除湿
                        AirConditionActivity.publishDps(outer, "{\"105\": \"2\"}")
                    }
                    2 -> {
                        // 送风
                        AirConditionActivity.publishDps(outer, "{\"105\": \"4\"}")
                    }
                    3 -> {
                        // 制热
                        AirConditionActivity.publishDps(outer, "{\"105\": \"8\"}")
                    }
                }
            }
        }).show()
    }
}
