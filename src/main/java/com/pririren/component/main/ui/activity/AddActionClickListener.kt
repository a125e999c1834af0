/*
 * Launches the action picker without a result code. The editor adds actions only when an
 * AutomationActionEvent arrives.
 */
package com.pririren.component.main.ui.activity

import android.view.View

class AddActionClickListener(private val activity: AutomationConfigActivity2) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.launchActivity(AutomationActionSelectActivity::class.java)
    }
}
