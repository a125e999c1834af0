/*
 * Handles a long press on an action row by asking for confirmation. The position and adapter go to
 * ActionRemoveConfirmListener, which removes the row only when the positive button is tapped.
 * Closing the dialog any other way keeps the action.
 */
package com.pririren.component.main.ui.activity

import android.app.AlertDialog

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2

class ActionRemoveListener(val activity: AutomationConfigActivity2) : BaseRecyclerAdapter.ItemLongClickListener {
    override fun onItemRemoveRequest(adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>, position: Int): Boolean {
        val alertDialog = AlertDialog.Builder(activity)
        alertDialog.setTitle(activity.getString(R.string.os_delete_action))
        alertDialog.setMessage(activity.getString(R.string.os_sure_move))
        alertDialog.setPositiveButton("确定", ActionRemoveConfirmListener(this, position, adapter))
        alertDialog.show()
        return true
    }

}
