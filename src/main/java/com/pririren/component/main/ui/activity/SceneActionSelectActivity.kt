/*
 * Shows the scene action choice screen, where the back icon closes it and the device row opens
 * SceneDeviceSelectActivity, with ActivityHelper registration spanning the activity's lifetime.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.utils.ActivityHelper

class SceneActionSelectActivity: BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.os_activity_scene_action_select
    }

    override fun initData() {
        // ActivityHelper.init runs before register here and again before unregister in onDestroy,
        // so each registration call follows an init.
        ActivityHelper.init()
        ActivityHelper.register(this)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<RelativeLayout>(R.id.re_device).setOnClickListener {
            launchActivity(this, SceneDeviceSelectActivity::class.java)
        }
    }

    override fun initView() {

    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.init()
        ActivityHelper.unregister(this)
    }

    override fun handleIntent(intent: Intent) {
    }
}
