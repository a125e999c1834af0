/*
 * Turns a tap on a data point row into a GroupDetail that holds the screen's devId, the row's dpId
 * and true. It posts this on the default EventBus and closes the screen.
 * MultiControlDeviceSelectActivity subscribes to that event and finishes as well.
 */
package com.pririren.component.main.ui.activity

import android.view.View
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.model.GroupDetail
import com.tuya.smart.android.device.bean.MultiControlDataPointsBean
import org.greenrobot.eventbus.EventBus

class SecFunItemClickListener(private val activity: MultiControlDeviceSecFunActivity) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>,
        view: View,
        position: Int,
    ) {
        // Adapter items must be MultiControlDataPointsBean, or this cast throws.
        val item = adapter.getItem(position) as MultiControlDataPointsBean
        val groupDetail =
            GroupDetail(activity.devId, item.dpId, true)
        EventBus.getDefault().post(groupDetail)
        activity.finish()
    }

}
