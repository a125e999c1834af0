/*
 * Opens RepeatWeekActivity for a result with request code 200. TimingConditionActivity handles the
 * reply when it arrives with result code 222.
 */
package com.pririren.component.main.ui.activity

import android.view.View

internal class RepeatClickListener(private val activity: TimingConditionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.launchForResult(RepeatWeekActivity::class.java, 200)
    }
}
