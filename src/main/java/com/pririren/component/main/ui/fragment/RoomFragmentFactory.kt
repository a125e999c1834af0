/* Room pages for choosing the device of an automation condition. */
package com.pririren.component.main.ui.fragment

import androidx.fragment.app.Fragment
import com.pririren.component.main.ui.activity.DeviceConditionSecFunActivity

object RoomFragmentFactory {
    fun create(roomId: Long): Fragment = DeviceListFragments.create(roomId, DeviceConditionSecFunActivity::class.java)
}
