/* Scenes offered as automation actions: name and the chosen action. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.model.SceneBeanSelect

class ActionAdapter(layoutId: Int, data: MutableList<SceneBeanSelect>) : BaseRecyclerAdapter<SceneBeanSelect, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: SceneBeanSelect, position: Int) {
        // A scene with no bean or no name shows an empty name rather than the text "null".
        holder.setText(R.id.tv_name, item.sceneBean?.name ?: "")
        // Unselected rows are given "" explicitly, which also clears text left over from a
        // recycled row; a selected row with a null useOrNot shows empty too.
        holder.setText(R.id.tv_action, if (item.isSelect) (item.useOrNot ?: "") else "")
    }
}
