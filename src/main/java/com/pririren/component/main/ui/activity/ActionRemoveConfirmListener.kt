/*
 * Removes a confirmed action from the activity's action list. It notifies the same position
 * without a shift, because actionAdapter gets no header view in initData, unlike conditionAdapter.
 */
package com.pririren.component.main.ui.activity

import android.content.DialogInterface

import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2

class ActionRemoveConfirmListener(val clickListener: ActionRemoveListener, val position: Int, val adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AutomationConfigActivity2.getActionList(clickListener.activity).removeAt(position)
        adapter.notifyItemRemoved(position)
        dialog?.dismiss()
    }
}
