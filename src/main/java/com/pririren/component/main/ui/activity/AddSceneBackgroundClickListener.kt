/*
 * Opens the background picker with 111, the code onActivityResult checks before loading the
 * returned "pic" URL.
 */
package com.pririren.component.main.ui.activity

import android.view.View

/**
 * 修改自动化背景图监听
 *
 */
class AddSceneBackgroundClickListener(val activity: AutomationConfigActivity2) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.launchForResult(SceneBgActivity::class.java, 111)

    }

}
