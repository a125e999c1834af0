/*
 * Rejects an empty name with a toast. Any other text, including spaces only, goes to updateDpName
 * as the new name for dp "3".
 */
package com.pririren.component.main.ui.activity

import com.pririren.component.main.utils.InputDialog
import com.pririren.component.main.utils.ToastUtils3

internal class Panel3NameCallback(private val listener: Panel3NameListener) :
    InputDialog.InputCallback {
    override fun onInput(name: String) {
        if (name.isEmpty()) {
            ToastUtils3.show( "不能为空")
        } else {
            PririrenSixPanelActivity.updateDpName(listener.activity, "3", name)
        }
    }
}
