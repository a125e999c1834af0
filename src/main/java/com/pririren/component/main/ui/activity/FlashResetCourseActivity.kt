/*
 * Displays the os_activity_flash_reset_course layout. Its back icon and its button both close the
 * screen, each through a separate listener class, and no Intent data is read.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.widget.Button
import android.widget.ImageView

import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity

class FlashResetCourseActivity : BaseActivity() {
    private val layoutId = R.layout.os_activity_flash_reset_course

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(FlashResetBackListener(this))
        findViewById<Button>(R.id.btn).setOnClickListener(FlashResetButtonListener(this))
    }

    override fun handleIntent(intent: Intent) {
    }

    override fun initView() {
    }
}
