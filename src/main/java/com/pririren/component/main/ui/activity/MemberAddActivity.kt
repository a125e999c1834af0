/*
 * Screen that reads a numeric id from its launch intent, closes on the back icon and hides the
 * soft keyboard on the done button.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity

class MemberAddActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.os_activity_member_add
    private var memberId = 0L
    override fun initData() {
        // memberId falls back to 0 when the intent carries no "id" extra.
        memberId = intent.getLongExtra("id", 0)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(MemberAddBackListener(this))
        findViewById<TextView>(R.id.tv_done).setOnClickListener(MemberAddDoneListener(this))
    }

    override fun initView() {
    }

    override fun handleIntent(intent: Intent) {
    }

}
