/*
 * Tapping panel 2 publishes dp "2" with the opposite of the current panel2On flag.
 */
package com.pririren.component.main.ui.activity

import android.view.View

internal class Panel2ToggleListener(private val activity: PririrenSixPanelActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        PririrenSixPanelActivity.publishDp(activity, """{"2": ${!activity.panel2On}}""")
    }
}
