/*
 * Tapping panel 1 sends the inverse of panel1On to the device as dp "1".
 */
package com.pririren.component.main.ui.activity

import android.view.View

internal class Panel1ToggleListener(private val activity: PririrenSixPanelActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        PririrenSixPanelActivity.publishDp(activity, """{"1": ${!activity.panel1On}}""")
    }
}
