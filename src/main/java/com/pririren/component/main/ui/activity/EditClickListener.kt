/*
 * Opens DeviceDetailActivity for a result with request code 200, passing devId and proId.
 * AirConditionActivity.onActivityResult reloads the title when it returns. ActivityHelper is
 * cleared and given this activity first.
 */
package com.pririren.component.main.ui.activity

import android.os.Bundle
import android.view.View
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.utils.ActivityHelper

class EditClickListener : View.OnClickListener {

    private  var outer: BaseActivity
    private var tem: TemConditionActivity? = null
    constructor(outer: AirConditionActivity) {
        this.outer = outer
    }

    /** TemConditionActivity's edit button: the activity is registered with ActivityHelper and removes itself in onDestroy. */
    constructor(activity: TemConditionActivity) {
        this.outer = activity
        this.tem = activity
    }
    override fun onClick(v: View?) {
        val bundle = Bundle()
        val tem = tem
        if (tem != null) {
            ActivityHelper.getInstance().addActivity(tem)
            bundle.putString("devId", tem.deviceId)
            bundle.putString("proId", tem.proId)
            tem.launchForResult(DeviceDetailActivity::class.java, bundle, 200)
            return
        }
        val outer = outer as AirConditionActivity
        ActivityHelper.clear()
        ActivityHelper.record(outer)
        bundle.putString("devId",AirConditionActivity.getDeviceId(outer))
        bundle.putString("proId", AirConditionActivity.getProId(outer))
        outer.launchForResult(DeviceDetailActivity::class.java, bundle, 200)
    }
}
