/*
 * Shows a settings screen whose only wired behavior is the back arrow, which finishes the
 * activity. initView and handleIntent do nothing.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity

class SettingActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.os_activity_setting

    override fun initData() {

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(BackClickListener(this@SettingActivity))

    }

    override fun handleIntent(intent: Intent) {

    }

    override fun initView() {

    }

    /**
     * A static nested listener that holds the activity and closes it on click.
     */
    private class BackClickListener(private val activity: SettingActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            activity.finish()
        }
    }

}
