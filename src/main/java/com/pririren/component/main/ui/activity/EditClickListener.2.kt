package com.pririren.component.main.ui.activity

import android.os.Bundle
import android.view.View
import com.pririren.component.main.utils.ActivityHelper

/**
 * Opens DeviceDetailActivity with the device id and product id under request code 200.
 * TemConditionActivity answers that code by refreshing its title. Before launching, the activity
 * is registered with ActivityHelper, and it removes itself again in onDestroy.
 */
class EditClickListener(private val activity: TemConditionActivity) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        val bundle = Bundle()
        ActivityHelper.getInstance().addActivity(activity)
        bundle.putString("devId", activity.deviceId)
        bundle.putString("proId", activity.proId)
        activity.launchForResult(DeviceDetailActivity::class.java, bundle, 200)
    }

}
