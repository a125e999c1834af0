/*
 * Opens the device detail screen with this panel's devId and proId and request code 200, so the
 * panel reloads its title when that screen returns.
 */
package com.pririren.component.main.ui.activity

import android.os.Bundle
import android.view.View
import com.pririren.component.main.utils.ActivityHelper

internal class DeviceDetailOpener(private val activity: TwoToggleActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        ActivityHelper.clear()
        ActivityHelper.push(activity)
        bundle.putString("devId", TwoToggleActivity.getDeviceId(activity))
        bundle.putString("proId", TwoToggleActivity.getProId(activity))
        activity.launchForResult(DeviceDetailActivity::class.java, bundle, 200)
    }
}
