/*
 * Shows a menu of condition types for an automation. The timing and device rows each start their
 * own condition screen, and the back icon finishes this one. The other rows are looked up and
 * given click listeners of their own. As with the action menu, the activity registers with
 * ActivityHelper in initData and unregisters in onDestroy.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.utils.ActivityHelper

class AutomationConditionSelectActivity: BaseActivity() {
    /**
     * Every id used in initData must exist in this layout, because each lookup result is used at
     * once to set a listener.
     */
    private val layoutId: Int = R.layout.os_activity_automation_condition_select

    override fun handleIntent(intent: Intent) {

    }

    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        ActivityHelper.getInstance()
        // Registration happens only after the layout is in place, and it is undone in onDestroy.
        ActivityHelper.addActivity(this)
        val ivBack: ImageView = findViewById(R.id.iv_back)
        ivBack.setOnClickListener { finish() }
        val reTemp = findViewById<RelativeLayout>(R.id.re_temp)
        reTemp.setOnClickListener {
        }
        val reHumidity = findViewById<RelativeLayout>(R.id.re_humidity)
        reHumidity.setOnClickListener {
        }
        val reWeather = findViewById<RelativeLayout>(R.id.re_weather)
        reWeather.setOnClickListener {
        }
        val rePM = findViewById<RelativeLayout>(R.id.re_pm)
        rePM.setOnClickListener {
        }
        val reAirQuality = findViewById<RelativeLayout>(R.id.re_air_quality)
        reAirQuality.setOnClickListener {
        }
        val reSunriseSunset = findViewById<RelativeLayout>(R.id.re_sunrise_sunset)
        reSunriseSunset.setOnClickListener {
        }
        val reArriveLeave = findViewById<RelativeLayout>(R.id.re_arrive_leave)
        reArriveLeave.setOnClickListener {
        }
        val reTiming = findViewById<RelativeLayout>(R.id.re_timing)
        reTiming.setOnClickListener {
            // Timing and device are the two rows here that move to another screen, through
            // launchActivity with this activity as the source.
            launchActivity(
                this@AutomationConditionSelectActivity,
                TimingConditionActivity::class.java
            )
        }
        val reDevice = findViewById<RelativeLayout>(R.id.re_device)
        reDevice.setOnClickListener {
            launchActivity(
                this@AutomationConditionSelectActivity,
                DeviceConditionActivity::class.java
            )
        }
    }

    /**
     * Removes the instance that initData added, keeping ActivityHelper in step with which
     * condition menus are still alive.
     */
    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.getInstance()
        ActivityHelper.removeActivity(this)
    }
}
