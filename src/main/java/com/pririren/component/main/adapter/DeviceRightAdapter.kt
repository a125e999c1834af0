/* The device kinds of the selected category. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.model.DeviceAddModel

/**
 * Only the kind's name is bound. The icon, desId and category of DeviceAddModel are not used by
 * this row.
 */
class DeviceRightAdapter(layoutId: Int, data: MutableList<DeviceAddModel>) : BaseRecyclerAdapter<DeviceAddModel, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: DeviceAddModel, position: Int) {
        holder.setText(R.id.tv_name, item.name ?: "")
    }
}
