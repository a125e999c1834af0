/* Devices that can be linked by multi-control, with their room. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.tuya.smart.android.device.bean.MultiControlDevInfoBean
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Each MultiControlDevInfoBean row shows name, room name and icon. Null texts become empty
 * strings, so recycled rows are cleared.
 */
class DeviceSelectAdapter(layoutId: Int, data: MutableList<MultiControlDevInfoBean>) : BaseRecyclerAdapter<MultiControlDevInfoBean, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: MultiControlDevInfoBean, position: Int) {
        holder.setText(R.id.tv_name, item.name ?: "")
        holder.setText(R.id.tv_room, item.roomName ?: "")
        loadIcon(holder.getView(R.id.iv_icon), item.iconUrl)
    }

    private fun loadIcon(view: ImageView?, url: String?) {
        // The icon is loaded only for a non-empty URL and an existing iv_icon. A null or empty URL
        // leaves the view showing what it held.
        if (view != null && !url.isNullOrEmpty()) Glide.with(view.context).load(url).into(view)
    }
}
