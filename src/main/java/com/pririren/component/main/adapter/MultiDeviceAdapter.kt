/* The devices linked in a multi-control group. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.tuya.smart.android.device.bean.MultiControlLinkBean

class MultiDeviceAdapter(layoutId: Int, data: MutableList<MultiControlLinkBean.MultiGroupBean.GroupDetailBean>) : BaseRecyclerAdapter<MultiControlLinkBean.MultiGroupBean.GroupDetailBean, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: MultiControlLinkBean.MultiGroupBean.GroupDetailBean, position: Int) {
        // The device name of a group member is shown, with empty text when it is null.
        holder.setText(R.id.tv_name, item.devName ?: "")
        // A data point without a name shows its numeric id instead. For example, dpId 1 with a
        // null dpName shows "1".
        holder.setText(R.id.tv_content, item.dpName ?: item.dpId.toString())
    }
}
