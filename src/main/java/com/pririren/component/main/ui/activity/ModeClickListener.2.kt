package com.pririren.component.main.ui.activity

import android.view.View
import com.pririren.component.R
import com.pririren.component.main.utils.dialog.ListDialog

/**
 * Opens a list dialog with the five working modes. ModeSelectListener turns the chosen index into
 * a mode value, so the label order here must match its positions.
 */
class ModeClickListener(val activity: TemConditionActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        ListDialog(
            "工作模式", activity.getString(R.string.os_cancel), arrayOf(
                "自动", "制冷", "制热", "除湿", "吹风"
            ), activity, ListDialog.DialogStyle.DEFAULT, ModeSelectListener(this)
        ).show()
    }
}
