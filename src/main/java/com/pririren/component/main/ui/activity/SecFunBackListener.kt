/*
 * Click listener for the back icon of MultiControlDeviceSecFunActivity that closes the activity
 * through finish.
 */
package com.pririren.component.main.ui.activity

import android.view.View

class SecFunBackListener(private val activity: MultiControlDeviceSecFunActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }

}
