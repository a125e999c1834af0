/* The switch channels of a device that can join a multi-control group. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.tuya.smart.android.device.bean.MultiControlDataPointsBean

class DeviceSecAdapter(layoutId: Int, data: MutableList<MultiControlDataPointsBean>) : BaseRecyclerAdapter<MultiControlDataPointsBean, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: MultiControlDataPointsBean, position: Int) {
        // The name falls back to the data point's code, then to empty text. For example, a null
        // name with code "switch_1" shows "switch_1".
        holder.setText(R.id.tv_name, item.name ?: item.code ?: "")
    }
}
