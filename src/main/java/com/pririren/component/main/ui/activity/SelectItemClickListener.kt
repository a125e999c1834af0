/*
 * Opens MultiControlDeviceSecFunActivity for the tapped device. It hands launchActivity a bundle
 * with the device id under "devId", the key that screen reads from its intent and requires.
 */
package com.pririren.component.main.ui.activity

import android.os.Bundle
import android.view.View
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.tuya.smart.android.device.bean.MultiControlDevInfoBean

class SelectItemClickListener(private val activity: MultiControlDeviceSelectActivity) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>,
        view: View,
        position: Int,
    ) {
        // Adapter items must be MultiControlDevInfoBean, or this cast throws.
        val bean = adapter.getItem(position) as MultiControlDevInfoBean
        val bundle = Bundle()
        bundle.putString("devId", bean.devId)
        activity.launchActivity(
            MultiControlDeviceSecFunActivity::class.java,
            bundle
        )
    }

}
