/*
 * Sends the opposite of channel 1's last reported state, for example {"1": true} when it is off.
 */
package com.pririren.component.main.ui.activity

import android.view.View

internal class Toggle1ClickListener(private val activity: TwoToggleActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        TwoToggleActivity.sendDp(activity, "{\"1\": ${!TwoToggleActivity.isToggle1On(activity)}}")
    }
}
