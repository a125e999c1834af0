/*
 * Removes a confirmed condition. The position indexes the activity's condition list directly,
 * while the adapter notification is shifted as noted below.
 */
package com.pririren.component.main.ui.activity

import android.content.DialogInterface

import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2

class ConditionRemoveConfirmListener(val clickListener: ConditionRemoveListener, val position: Int,
                                     val adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The position was captured when the dialog opened, so it must still be a valid index into
        // conditionList or removeAt throws.
        AutomationConfigActivity2.getConditionList(clickListener.activity).removeAt(position)
        // the condition list sits below a header view, hence the offset
        adapter.notifyItemRemoved(position + 1)

        dialog?.dismiss()
    }
}
