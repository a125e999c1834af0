/*
 * Shows the tutorial for the gateway's reset button, opened from the reset screen. The done button
 * and the back icon both only finish it, which returns to that screen. Unlike the other gateway
 * screens, it does not register with ActivityHelper.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.view.View
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import kotlinx.android.synthetic.main.os_activity_gateway_reset_course.*

class GateWayResetCourseActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.os_activity_gateway_reset_course
    }

    override fun initView() {
    }

    override fun initData() {
        iv_back.setOnClickListener(BackClickListener(this))
        btn.setOnClickListener(DoneClickListener(this))
    }

    override fun handleIntent(intent: Intent) {
    }

    // Kept separate from BackClickListener, although both only call finish.
    private class DoneClickListener internal constructor(private val activity: GateWayResetCourseActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            activity.finish()
        }
    }


    private class BackClickListener internal constructor(private val activity: GateWayResetCourseActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            activity.finish()
        }
    }
}
