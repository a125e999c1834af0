/*
 * Launches the condition picker without a result code. New conditions reach the editor only
 * through AutomationConditionEvent.
 */
package com.pririren.component.main.ui.activity

import android.view.View

class AddConditionClickListener(val activity: AutomationConfigActivity2) : View.OnClickListener{
    override fun onClick(view: View?) {
        activity.launchActivity(AutomationConditionSelectActivity::class.java)
    }
}
