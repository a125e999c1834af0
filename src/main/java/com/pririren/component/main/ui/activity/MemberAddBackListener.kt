/*
 * Click listener for the back icon of MemberAddActivity that closes the activity through finish.
 */
package com.pririren.component.main.ui.activity

import android.view.View

class MemberAddBackListener(private val activity: MemberAddActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }

}
