/*
 * Tapping panel 6 publishes dp "6" with the opposite of the current panel6On flag.
 */
package com.pririren.component.main.ui.activity

import android.view.View

internal class Panel6ToggleListener(private val activity: PririrenSixPanelActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        PririrenSixPanelActivity.publishDp(activity, """{"6": ${!activity.panel6On}}""")
    }
}
