/* The user's homes. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.tuya.smart.home.sdk.bean.HomeBean

/**
 * One row per HomeBean, showing its name only. A null name is bound as an empty string, so a
 * reused row is cleared.
 */
class HomeAdapter(layoutId: Int, data: MutableList<HomeBean>) : BaseRecyclerAdapter<HomeBean, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: HomeBean, position: Int) {
        holder.setText(R.id.tv_name, item.name ?: "")
    }
}
