/*
 * Click listener that finishes FlashResetCourseActivity, attached to its back icon.
 */
package com.pririren.component.main.ui.activity

import android.view.View

internal class FlashResetBackListener(private val activity: FlashResetCourseActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
