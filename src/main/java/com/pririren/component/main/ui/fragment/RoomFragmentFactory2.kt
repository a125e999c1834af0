/* Room pages for choosing the device of an automation action. */
package com.pririren.component.main.ui.fragment

import androidx.fragment.app.Fragment
import com.pririren.component.main.ui.activity.DeviceActionSecFunActivity

object RoomFragmentFactory2 {
    fun createFragment(roomId: Long): Fragment = DeviceListFragments.create(roomId, DeviceActionSecFunActivity::class.java)
}
