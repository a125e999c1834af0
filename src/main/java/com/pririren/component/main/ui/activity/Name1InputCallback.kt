/*
 * Rejects an empty name with a toast and otherwise asks the server to rename dp 1. A name of only
 * spaces is not empty and is sent.
 */
package com.pririren.component.main.ui.activity

import com.pririren.component.main.utils.InputDialog
import com.pririren.component.main.utils.ToastUtils3

internal class Name1InputCallback(
    private val listener: Name1LongClickListener
) :
    InputDialog.InputCallback {
    override fun onInput(input: String) {
        if (input.isEmpty()) {
            ToastUtils3.show("不能为空")
        } else {
            TwoToggleActivity.updateDpName(listener.activity, "1", input)
        }
    }
}
