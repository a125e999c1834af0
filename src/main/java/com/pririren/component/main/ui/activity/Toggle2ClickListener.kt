/*
 * Sends the opposite of channel 2's last reported state, for example {"2": false} when it is on.
 */
package com.pririren.component.main.ui.activity

import android.view.View

internal class Toggle2ClickListener(private val activity: TwoToggleActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        TwoToggleActivity.sendDp(activity, "{\"2\": ${!TwoToggleActivity.isToggle2On(activity)}}")
    }
}
