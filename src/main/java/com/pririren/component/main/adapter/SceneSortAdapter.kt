/* Scenes while they are sorted by their handles. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.tuya.smart.home.sdk.bean.scene.SceneBean

/**
 * Binds only the scene's name. Any drag sorting comes from BaseRecyclerAdapter's setDragHandle and
 * onItemMove, not from this class.
 */
class SceneSortAdapter(layoutId: Int, data: MutableList<SceneBean>) : BaseRecyclerAdapter<SceneBean, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: SceneBean, position: Int) {
        holder.setText(R.id.tv_name, item.name ?: "")
    }
}
