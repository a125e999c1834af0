/* The device categories of the add screen; the selected one stands out. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.model.DeviceSelect

class DeviceLeftAdapter(layoutId: Int, data: MutableList<DeviceSelect>) : BaseRecyclerAdapter<DeviceSelect, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: DeviceSelect, position: Int) {
        holder.setText(R.id.tv_name, item.name ?: "")
        // The row's selected state follows item.select, so state-list drawables in the row layout
        // can react to it.
        holder.itemView.isSelected = item.select
        // The text colour is set directly: the first colour for the selected category, the second
        // otherwise. toInt is needed because these ARGB literals exceed Int.MAX_VALUE and are
        // Longs in Kotlin; the low 32 bits stay the same.
        holder.getView<android.widget.TextView>(R.id.tv_name).setTextColor(if (item.select) 0xFF1E88E5.toInt() else 0xFF333333.toInt())
    }
}
