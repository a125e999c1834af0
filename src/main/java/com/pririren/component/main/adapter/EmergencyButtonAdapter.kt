/* The alarm log of an emergency button or gas sensor: one line each. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2

class EmergencyButtonAdapter(layoutId: Int, data: MutableList<String>) : BaseRecyclerAdapter<String, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: String, position: Int) {
        holder.setText(R.id.tv_time, item)
    }
}
