/* The week days of a timer; chosen ones are ticked. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.model.RepeatWeek

class RepeatWeekAdapter(layoutId: Int, data: MutableList<RepeatWeek>) : BaseRecyclerAdapter<RepeatWeek, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: RepeatWeek, position: Int) {
        holder.setText(R.id.tv_name, item.name ?: "")
        // isSelect is a String here, and only exactly "1" ticks the day. null, "0" or any other
        // value leaves it unticked.
        holder.setVisible(R.id.iv_select, item.isSelect == "1")
    }
}
