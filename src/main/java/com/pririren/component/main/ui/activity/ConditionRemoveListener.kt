/*
 * Handles a long press on a condition row by asking for confirmation. The position and adapter go
 * to ConditionRemoveConfirmListener, which removes the row only when the positive button is
 * tapped. Closing the dialog any other way leaves the list unchanged.
 */
package com.pririren.component.main.ui.activity

import android.app.AlertDialog

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2

class ConditionRemoveListener(val activity: AutomationConfigActivity2) : BaseRecyclerAdapter.ItemLongClickListener {
    override fun onItemRemoveRequest(adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>, position: Int): Boolean {
        val alertDialog = AlertDialog.Builder(activity)
        alertDialog.setTitle(activity.getString(R.string.os_delete_condition))
        alertDialog.setMessage(activity.getString(R.string.os_sure_move))
        alertDialog.setPositiveButton("确定", ConditionRemoveConfirmListener(this, position, adapter))
        alertDialog.show()
        return true
    }

}
