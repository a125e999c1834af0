/*
 * Rejects an empty name with a toast shown on the activity. Any other text, even spaces only, goes
 * to updateDpName as dp "4"'s new name.
 */
package com.pririren.component.main.ui.activity

import com.pririren.component.main.utils.InputDialog
import com.pririren.component.main.utils.ToastUtils2

internal class Panel4NameCallback(private val listener: Panel4NameListener) :
    InputDialog.InputCallback {
    override fun onInput(name: String) {
        if (name.isEmpty()) {
            ToastUtils2.show(listener.activity , "不能为空")
        } else {
            PririrenSixPanelActivity.updateDpName(listener.activity, "4", name)
        }
    }
}
