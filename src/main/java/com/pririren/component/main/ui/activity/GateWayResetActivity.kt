/*
 * Shows the gateway reset instructions and starts pairing. The next button asks the SDK for an
 * activator token for the home from AppConstants.getHomeId(). On success it opens
 * GateWayNetInActivity with that token under the "token" extra key, which that screen reads in
 * initData. The page registers with ActivityHelper, so a finishAll after pairing closes it too.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.AppConstants
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken
import kotlinx.android.synthetic.main.os_activity_gateway_reset.*

class GateWayResetActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.os_activity_gateway_reset
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.getInstance()
        ActivityHelper.removeActivity(this)
    }

    override fun initView() {
    }

    override fun initData() {
        ActivityHelper.getInstance()
        ActivityHelper.addActivity(this)

        iv_back.setOnClickListener(BackClickListener(this))
        tv_3.setOnClickListener(CourseClickListener(this))
        btn.setOnClickListener(TokenClickListener(this))
    }

    override fun handleIntent(intent: Intent) {
    }


    //重置按键教程
    private class CourseClickListener internal constructor(private val activity: GateWayResetActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            activity.launchActivity(GateWayResetCourseActivity::class.java)
        }
    }

    //下一步,获取token
    private class TokenClickListener internal constructor(private val activity: GateWayResetActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // The request is asynchronous, and each tap sends a new one; only a success moves on
            // to the next screen.
            TuyaHomeSdk.getActivatorInstance().getActivatorToken(AppConstants.getHomeId(),
                object : ITuyaActivatorGetToken {
                    override fun onSuccess(token: String) {
                        val bundle = Bundle()
                        bundle.putString("token", token)
                        // This bundle key must match the "token" extra that GateWayNetInActivity
                        // reads.
                        activity.launchActivity(GateWayNetInActivity::class.java, bundle)
                    }

                    // A failure keeps the user on this page.
                    override fun onFailure(errorCode: String, errorMsg: String) {
                    }
                })
        }
    }

    private class BackClickListener internal constructor(private val activity: GateWayResetActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            activity.finish()
        }
    }
}
