/*
 * Writes a confirmed name into the title view. Empty input shows a toast and leaves the title
 * unchanged.
 */
package com.pririren.component.main.ui.activity

import com.pririren.component.main.utils.InputDialog
import com.pririren.component.main.utils.ToastUtils3

class EditNameInputListener(private val clickListener: EditNameClickListener) : InputDialog.InputCallback {
    override fun onInputConfirmed(content: String) {
        if (content.isEmpty()) {
            ToastUtils3.show( "不能为空")
            return
        }
        clickListener.activity.titleView.text = content
    }
}
