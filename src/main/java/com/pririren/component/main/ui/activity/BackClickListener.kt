/*
 * Click listener that closes the given FamilyMemberActivity, used for its back icon.
 */
package com.pririren.component.main.ui.activity

import android.view.View

internal class BackClickListener(private val activity: FamilyMemberActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
