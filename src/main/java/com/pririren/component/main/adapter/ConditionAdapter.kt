/* The conditions of an automation: name and rule. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.model.ConditionExpand

/**
 * Binds the name and rule text of a ConditionExpand. A null field becomes empty text, so a
 * recycled row does not show the previous condition.
 */
class ConditionAdapter(layoutId: Int, data: MutableList<ConditionExpand>) : BaseRecyclerAdapter<ConditionExpand, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: ConditionExpand, position: Int) {
        holder.setText(R.id.tv_name, item.name ?: "")
        holder.setText(R.id.tv_content, item.content ?: "")
    }
}
