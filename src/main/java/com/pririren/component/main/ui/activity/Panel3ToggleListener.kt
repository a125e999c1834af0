/*
 * Tapping panel 3 sends dp "3" set to the inverse of panel3On through publishDp.
 */
package com.pririren.component.main.ui.activity

import android.view.View

internal class Panel3ToggleListener(private val activity: PririrenSixPanelActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        PririrenSixPanelActivity.publishDp(activity, """{"3": ${!activity.panel3On}}""")
    }
}
