/*
 * Opens DeviceDetailActivity for a result with request code 200, passing devId and proId.
 * AirConditionActivity.onActivityResult reloads the title when it returns. ActivityHelper is
 * cleared and given this activity first.
 */
package com.pririren.component.main.ui.activity

import android.os.Bundle
import android.view.View
import com.pririren.component.main.utils.ActivityHelper

class EditClickListener : View.OnClickListener {

    private  var outer: AirConditionActivity
    constructor(outer: AirConditionActivity) {
        this.outer = outer
    }
    override fun onClick(v: View?) {
        val bundle = Bundle()
        ActivityHelper.clear()
        ActivityHelper.record(outer)
        bundle.putString("devId",AirConditionActivity.getDeviceId(outer))
        bundle.putString("proId", AirConditionActivity.getProId(outer))
        outer.launchForResult(DeviceDetailActivity::class.java, bundle, 200)
    }
}
