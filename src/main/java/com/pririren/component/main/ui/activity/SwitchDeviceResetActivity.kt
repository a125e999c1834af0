/*
 * Shows a switch-device image loaded with Glide and offers two ways on. The tv_3 text opens
 * FlashResetCourseActivity, and the button opens DeviceConnectActivity with the gwId this screen
 * received. The gwId is read from the launching intent in initView and kept until the button is
 * tapped. Like the device picker, the activity registers with ActivityHelper on setup and removes
 * itself in onDestroy.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.utils.ActivityHelper

class SwitchDeviceResetActivity: BaseActivity() {

    /**
     * This field is lateinit and is set in initView. If the connect button is clicked before that
     * assignment, reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var gwId: String

    override fun getLayoutId(): Int = R.layout.os_activity_switch_device_reset

    override fun initData() {
        ActivityHelper.initialize()
        ActivityHelper.addActivity(this)

        Glide.with(this).load(R.drawable.os_ic_switch_device).into(findViewById<ImageView>(R.id.iv_1))

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(BackClickListener(this@SwitchDeviceResetActivity))

        findViewById<TextView>(R.id.tv_3).setOnClickListener(FlashResetClickListener(this@SwitchDeviceResetActivity))
        findViewById<Button>(R.id.btn).setOnClickListener(ConnectClickListener(this@SwitchDeviceResetActivity))
    }

    override fun initView() {
        // getStringExtra returns null when the intent has no gwId extra, and assigning that to
        // this non-null String fails. Callers must always pass gwId.
        gwId = intent.getStringExtra("gwId")
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.initialize()
        ActivityHelper.removeActivity(this)
    }

    override fun handleIntent(intent: Intent) {

    }

    private class BackClickListener(private val activity: SwitchDeviceResetActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            activity.finish()
        }
    }

    private class FlashResetClickListener(private val activity: SwitchDeviceResetActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            activity.launchActivity(FlashResetCourseActivity::class.java)
        }
    }


    private class ConnectClickListener(private val activity: SwitchDeviceResetActivity) : View.OnClickListener {
        override fun onClick(v: View) {

            //跳转至配网页面
            val bundle = Bundle()
            // The value is passed on under the same gwId key, so the next screen receives exactly
            // what this activity was started with.
            bundle.putString("gwId", activity.gwId)
            activity.launchActivity(DeviceConnectActivity::class.java, bundle)
        }
    }

}
