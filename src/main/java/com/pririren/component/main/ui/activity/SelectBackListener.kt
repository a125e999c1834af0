/*
 * Click listener for the back icon of MultiControlDeviceSelectActivity that closes the activity
 * through finish.
 */
package com.pririren.component.main.ui.activity

import android.view.View

class SelectBackListener(private val activity: MultiControlDeviceSelectActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }

}
