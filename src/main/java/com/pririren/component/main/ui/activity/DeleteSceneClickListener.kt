/*
 * Starts scene deletion by showing a confirmation dialog. Only its positive button leads on,
 * through DeleteSceneConfirmListener, which keeps this listener so the later callback can reach
 * the activity.
 */
package com.pririren.component.main.ui.activity

import android.view.View

import android.app.AlertDialog

import com.pririren.component.R

/**
 * 删除自动化点击监听
 *
 */
class DeleteSceneClickListener(val activity: AutomationConfigActivity2) : View.OnClickListener {
    override fun onClick(v: View?) {
        val alertDialog = AlertDialog.Builder(activity)
        alertDialog.setTitle(activity.getString(R.string.os_delete_automation))
        alertDialog.setMessage(activity.getString(R.string.os_sure_delete_automation))
        alertDialog.setPositiveButton("确定", DeleteSceneConfirmListener(this))
        alertDialog.show()
    }

}
