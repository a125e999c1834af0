/*
 * Applies the picked match type. which is the list index, so this shows that label and stores
 * which + 1; for example, tapping the second label stores 2.
 */
package com.pririren.component.main.ui.activity

import android.content.DialogInterface

class MatchTypeSelectListener(val clickListener: MatchTypeClickListener) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        clickListener.activity.conditionTextView.text = AutomationConfigActivity2.getMatchTypeItems(clickListener.activity)[which]
        AutomationConfigActivity2.setMatchType(clickListener.activity, which + 1)
        dialog?.dismiss()
    }
}
