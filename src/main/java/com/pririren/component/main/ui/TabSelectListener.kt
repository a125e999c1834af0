/*
 * Forwards a tab tap to OsMainActivity.selectTab with its position; tapping the tab that is
 * already selected does nothing.
 */
package com.pririren.component.main.ui

import com.flyco.tablayout.listener.OnTabSelectListener

class TabSelectListener(private val activity: OsMainActivity) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        OsMainActivity.selectTab(activity, position)
    }

    override fun onTabReselect(position: Int) {

    }



}
