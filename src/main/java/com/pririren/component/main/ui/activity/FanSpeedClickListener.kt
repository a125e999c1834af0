package com.pririren.component.main.ui.activity

import android.view.View
import com.pririren.component.R
import com.pririren.component.main.utils.dialog.ListDialog

/**
 * Opens a list dialog with four fan speeds, from low to high and then auto. FanSpeedSelectListener
 * maps the chosen index, so both orders must stay aligned.
 */
class FanSpeedClickListener(val activity: TemConditionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ListDialog(
            "风速", activity.getString(R.string.os_cancel), arrayOf(
                "低", "中", "高", "自动"
            ), activity, ListDialog.DialogStyle.DEFAULT, FanSpeedSelectListener(this)
        ).show()
    }
}
