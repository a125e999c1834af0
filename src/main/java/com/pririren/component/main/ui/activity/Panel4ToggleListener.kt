/*
 * Tapping panel 4 publishes dp "4" with the opposite of the current panel4On flag.
 */
package com.pririren.component.main.ui.activity

import android.view.View

internal class Panel4ToggleListener(private val activity: PririrenSixPanelActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        PririrenSixPanelActivity.publishDp(activity, """{"4": ${!activity.panel4On}}""")
    }
}
