/*
 * Tapping panel 5 sends dp "5" set to the inverse of panel5On through publishDp.
 */
package com.pririren.component.main.ui.activity

import android.view.View

internal class Panel5ToggleListener(private val activity: PririrenSixPanelActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        PririrenSixPanelActivity.publishDp(activity, """{"5": ${!activity.panel5On}}""")
    }
}
