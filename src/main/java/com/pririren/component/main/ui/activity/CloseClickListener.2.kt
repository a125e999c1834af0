/*
 * Closes the timing screen without posting any condition.
 */
package com.pririren.component.main.ui.activity

import android.view.View

internal class CloseClickListener(private val activity: TimingConditionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
