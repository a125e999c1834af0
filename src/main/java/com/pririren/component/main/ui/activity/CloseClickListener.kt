/*
 * Closes the screen it is set on: the automation editor (without calling modifyScene, so unsaved
 * edits are never sent) or the timing screen (without posting any condition).
 */
package com.pririren.component.main.ui.activity

import android.app.Activity
import android.view.View

/**
 * 关闭页面点击监听
 *
 */
class CloseClickListener(val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
