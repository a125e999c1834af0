/* The scenes a panel button can run; the chosen one is ticked. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.model.PanelSceneModel

class PanelSceneAdapter(layoutId: Int, data: MutableList<PanelSceneModel>) : BaseRecyclerAdapter<PanelSceneModel, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: PanelSceneModel, position: Int) {
        holder.setText(R.id.tv_name, item.name ?: "")
        // The tick follows the boolean isSelect and is set on every bind, so a recycled row does
        // not keep an earlier tick.
        holder.setVisible(R.id.iv_select, item.isSelect)
    }
}
