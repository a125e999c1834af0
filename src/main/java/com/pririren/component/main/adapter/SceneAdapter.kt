/* Scenes to be run by a scene; chosen ones are ticked. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.model.SceneBeanSelect

class SceneAdapter(layoutId: Int, data: MutableList<SceneBeanSelect>) : BaseRecyclerAdapter<SceneBeanSelect, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: SceneBeanSelect, position: Int) {
        // The name is read through the wrapped sceneBean, so a missing scene or a null name gives
        // empty text.
        holder.setText(R.id.tv_name, item.sceneBean?.name ?: "")
        // The tick is set on every bind from the wrapper's isSelect, so a recycled row shows only
        // its own state.
        holder.setVisible(R.id.iv_select, item.isSelect)
    }
}
