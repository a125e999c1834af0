/*
 * Click listener that finishes FlashResetCourseActivity, attached to its btn button.
 */
package com.pririren.component.main.ui.activity

import android.view.View

internal class FlashResetButtonListener(private val activity: FlashResetCourseActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
