/* The rooms proposed for a new home; chosen ones are ticked. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.model.RoomCreate

class RoomAdapter(layoutId: Int, data: MutableList<RoomCreate>) : BaseRecyclerAdapter<RoomCreate, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: RoomCreate, position: Int) {
        holder.setText(R.id.tv_name, item.room ?: "")
        // The tick is set from RoomCreate's boolean on each bind; the name comes from the room
        // field, with empty text for null.
        holder.setVisible(R.id.iv_select, item.isSelect)
    }
}
