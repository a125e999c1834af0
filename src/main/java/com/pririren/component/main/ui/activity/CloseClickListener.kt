/*
 * Closes the editor without calling modifyScene, so unsaved edits are never sent.
 */
package com.pririren.component.main.ui.activity

import android.view.View

/**
 * 关闭页面点击监听
 *
 */
class CloseClickListener(val activity: AutomationConfigActivity2) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
