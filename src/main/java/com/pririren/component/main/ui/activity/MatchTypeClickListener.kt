/*
 * Shows the activity's match-type labels as a list dialog. The tapped index goes to
 * MatchTypeSelectListener, which reaches the activity through this listener.
 */
package com.pririren.component.main.ui.activity

import android.view.View

import android.app.AlertDialog

class MatchTypeClickListener(val activity: AutomationConfigActivity2) : View.OnClickListener{
    override fun onClick(view: View?) {
        val alertDialog = AlertDialog.Builder(activity)
        alertDialog.setTitle("请选择条件的类型")
        alertDialog.setItems(AutomationConfigActivity2.getMatchTypeItems(activity), MatchTypeSelectListener(this))
        alertDialog.show()
    }
}
