/*
 * On long press, opens an input dialog prefilled with channel 2's current label and hands the
 * entered text to Name2InputCallback. Returning true consumes the long press, so no click follows.
 */
package com.pririren.component.main.ui.activity

import android.view.View
import android.widget.TextView
import com.pririren.component.R
import com.pririren.component.main.utils.InputDialog

internal class Name2LongClickListener(val activity: TwoToggleActivity) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val tvName = activity.findViewById<TextView>(R.id.tv_name_2)
        val currentName = tvName.text.toString()
        InputDialog.show(
            activity,
            "修改名称", currentName, activity.getString(R.string.os_sure),
            Name2InputCallback(this)
        )
        return true
    }
}
