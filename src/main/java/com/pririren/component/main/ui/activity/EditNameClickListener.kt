/*
 * Opens an input dialog prefilled with the current title. EditNameInputListener writes the result
 * back, and SaveClickListener later saves the title text as the scene name.
 */
package com.pririren.component.main.ui.activity

import android.view.View

import com.pririren.component.R
import com.pririren.component.main.utils.InputDialog

class EditNameClickListener(val activity: AutomationConfigActivity2) : View.OnClickListener {

    override fun onClick(view: View?) {
        val title = activity.titleView.text.toString()
        InputDialog.show(activity, "修改自动化名称", title,
            activity.getString(R.string.os_sure),EditNameInputListener(this))
    }
}
