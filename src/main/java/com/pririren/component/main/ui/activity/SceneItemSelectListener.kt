/*
 * Toggles a scene row's selection when it is tapped; being an object, one instance serves every
 * adapter that uses it and holds no state.
 */
package com.pririren.component.main.ui.activity

import android.view.View
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.model.SceneBeanSelect

internal object SceneItemSelectListener : BaseRecyclerAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseRecyclerAdapter<Any?, BaseViewHolder2?>?, view: View?, position: Int) {
        val item = adapter!!.getItem(position) as SceneBeanSelect
        item.isSelect = !item.isSelect
        // The whole data set is redrawn, not just the tapped row.
        adapter.notifyDataSetChanged()
    }
}
