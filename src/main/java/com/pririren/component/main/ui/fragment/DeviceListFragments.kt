/*
 * One page of a room tabs screen: the devices of a room of the current home (roomId 1 = all its
 * devices). Tapping a device opens the screen the page was made for with the device's id, name
 * and icon.
 */
package com.pririren.component.main.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririren.component.R
import com.pririren.component.main.adapter.DeviceAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.ui.activity.SceneDeviceSecFunActivity
import com.pririren.component.main.utils.AppConstants
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * Reads the room id and the target activity name from its arguments, so it must be built with
 * create; without arguments, requireArguments throws.
 */
class DeviceListFragments : Fragment() {
    private val devices = ArrayList<DeviceBean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.os_fragment_device_list, container, false)
        val roomId = requireArguments().getLong(ROOM_ID)
        // Cleared first because onCreateView runs again when the view is rebuilt while this
        // instance and its list stay alive.
        devices.clear()
        devices.addAll(roomDevices(roomId))
        val adapter = DeviceAdapter(R.layout.os_item_home_device, devices)
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>, view: View, position: Int) {
                val device = adapter.getItem(position) as DeviceBean
                val intent = Intent()
                // The class name is the one create stored; the !! throws if the arguments lack it.
                intent.setClassName(requireContext(), requireArguments().getString(TARGET)!!)
                // These extras use the keys id, name and icon, unlike HomeFragment2.openDevice,
                // which sends devId and proId.
                intent.putExtra("id", device.devId)
                intent.putExtra("name", device.name)
                intent.putExtra("icon", device.iconUrl)
                startActivity(intent)
            }
        })
        val list = view.findViewById<RecyclerView>(R.id.recycleView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // The empty text is decided once per view build; nothing reloads the devices while the
        // view stays.
        view.findViewById<TextView>(R.id.tv_empty).visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
        return view
    }

    companion object {
        private const val ROOM_ID = "roomId"
        private const val TARGET = "target"

        /** The devices of the current home in room roomId, or all of them for roomId 1. */
        fun roomDevices(roomId: Long): List<DeviceBean> {
            // Room id 1 skips the room list and returns every device of the current home.
            if (roomId == 1L) return TuyaHomeSdk.getDataInstance().getHomeDeviceList(AppConstants.getHomeId())
            val room = TuyaHomeSdk.getDataInstance().getHomeRoomList(AppConstants.getHomeId()).firstOrNull { it.roomId == roomId }
            // An unknown room id, or a room whose device list is null, gives an empty list, which
            // shows the empty text.
            return room?.deviceList ?: emptyList()
        }

        fun create(roomId: Long, target: Class<*>): DeviceListFragments {
            val fragment = DeviceListFragments()
            val args = Bundle()
            args.putLong(ROOM_ID, roomId)
            // Only the class name is stored, since a Bundle holds strings but not Class objects;
            // onItemClick resolves it with setClassName against this app's context.
            args.putString(TARGET, target.name)
            fragment.arguments = args
            return fragment
        }

        /** A page for choosing the device of a scene action. */
        fun create(roomId: Long): DeviceListFragments = create(roomId, SceneDeviceSecFunActivity::class.java)
    }
}
