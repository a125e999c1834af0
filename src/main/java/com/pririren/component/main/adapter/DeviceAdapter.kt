/* Devices (of a gateway) with their online state. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.tuya.smart.sdk.bean.DeviceBean
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * One row per DeviceBean: name, online label and icon.
 */
class DeviceAdapter(layoutId: Int, data: MutableList<DeviceBean>) : BaseRecyclerAdapter<DeviceBean, BaseViewHolder2>(layoutId, data) {
    /** 0 while loading, 1 once the list came. */
    var state: Int = 0

    override fun convert(holder: BaseViewHolder2, item: DeviceBean, position: Int) {
        holder.setText(R.id.tv_name, item.name ?: "")
        // Comparing with true makes a null online flag count as offline. Only two fixed labels are
        // used: online and offline.
        holder.setText(R.id.tv_state, if (item.isOnline == true) "在线" else "离线")
        loadIcon(holder.getView(R.id.iv_icon), item.iconUrl)
    }

    private fun loadIcon(view: ImageView?, url: String?) {
        // An icon is requested only for a non-empty URL on an existing view. With no URL the row
        // keeps whatever image it already had.
        if (view != null && !url.isNullOrEmpty()) Glide.with(view.context).load(url).into(view)
    }
}
