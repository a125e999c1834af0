/*
 * Shows a menu of action types for an automation. Tapping the scene, auto-switch or device row
 * starts that row's screen, and the back icon closes this one. The activity registers itself with
 * ActivityHelper once its views are wired in initData and unregisters in onDestroy, so the two
 * calls always come in pairs.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.utils.ActivityHelper

class AutomationActionSelectActivity: BaseActivity() {
    /**
     * The layout returned by getLayoutId must contain every id looked up in initData, or a lookup
     * yields null and wiring that row fails.
     */
    private val layoutId: Int = R.layout.os_activity_automation_action_select

    override fun handleIntent(intent: Intent) {

    }

    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        ActivityHelper.getInstance()
        // This pairs with removeActivity in onDestroy; dropping either call leaves the helper
        // holding a finished activity or missing a live one.
        ActivityHelper.addActivity(this)
        val ivBack: ImageView = findViewById(R.id.iv_back)
        ivBack.setOnClickListener { finish() }
        val reScene = findViewById<RelativeLayout>(R.id.re_scene)
        reScene.setOnClickListener {
            // Each navigating row calls launchActivity with this activity and the target class, so
            // adding a row means adding one more such listener.
            launchActivity(
                this@AutomationActionSelectActivity,
                SceneActionActivity::class.java
            )
        }
        val reSwitchAuto = findViewById<RelativeLayout>(R.id.re_switch_auto)
        reSwitchAuto.setOnClickListener {
            launchActivity(
                this@AutomationActionSelectActivity,
                AutoActionActivity::class.java
            )
        }
        val reSendReminder = findViewById<RelativeLayout>(R.id.re_send_reminder)
        reSendReminder.setOnClickListener {
        }
        val reDelay = findViewById<RelativeLayout>(R.id.re_delay)
        reDelay.setOnClickListener {
        }
        val reDevice = findViewById<RelativeLayout>(R.id.re_device)
        reDevice.setOnClickListener {
            launchActivity(
                this@AutomationActionSelectActivity,
                DeviceActionActivity::class.java
            )
        }
    }

    /**
     * Unregistering here matches the registration done in initData for the same instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.getInstance()
        ActivityHelper.removeActivity(this)
    }
}
