/*
 * The home tab of the smart-home main screen. It loads the user's homes, keeps one of them as the
 * current home (AppConstants), and shows its name and devices. From here the user creates or
 * manages homes, manages rooms and adds devices; tapping a device opens its control screen.
 */
package com.pririren.component.main.ui.fragment

import android.app.Activity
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
import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.ui.activity.AirConditionActivity
import com.pririren.component.main.ui.activity.CurtainMotorActivity
import com.pririren.component.main.ui.activity.DeviceAddActivity
import com.pririren.component.main.ui.activity.DeviceDetailActivity
import com.pririren.component.main.ui.activity.FamilyCreateActivity
import com.pririren.component.main.ui.activity.FamilyManageActivity
import com.pririren.component.main.ui.activity.GasAlarmActivity
import com.pririren.component.main.ui.activity.GateWayActivity
import com.pririren.component.main.ui.activity.OneToggleActivity
import com.pririren.component.main.ui.activity.PririrenFourPanelActivity
import com.pririren.component.main.ui.activity.PririrenPanelActivity
import com.pririren.component.main.ui.activity.PririrenSixPanelActivity
import com.pririren.component.main.ui.activity.RoomActivity
import com.pririren.component.main.ui.activity.TemConditionActivity
import com.pririren.component.main.ui.activity.ThreeToggleActivity
import com.pririren.component.main.ui.activity.TwoToggleActivity
import com.pririren.component.main.utils.AppConstants
import com.pririren.component.main.utils.ToastUtils2
import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.sdk.bean.DeviceBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * State lives in devices and root, both set up in onCreateView, so show must not run before it.
 * Homes reload on each onResume and on each MessageEvent2 from the default EventBus while the view
 * exists.
 */
class HomeFragment2 : Fragment() {
    private val devices = ArrayList<DeviceBean>()
    private lateinit var adapter: DeviceAdapter
    private lateinit var root: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.os_fragment_home, container, false)
        // show later refills devices in place and then calls notifyDataSetChanged on this adapter.
        adapter = DeviceAdapter(R.layout.os_item_home_device, devices)
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseRecyclerAdapter<Any, BaseViewHolder2>, view: View, position: Int) {
                // openDevice chooses the control screen through panelFor from the tapped row's
                // DeviceBean.
                openDevice(requireActivity(), adapter.getItem(position) as DeviceBean)
            }
        })
        val list = root.findViewById<RecyclerView>(R.id.recycleView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        root.findViewById<View>(R.id.tv_home_name).setOnClickListener { open(FamilyManageActivity::class.java) }
        root.findViewById<View>(R.id.tv_create_home).setOnClickListener { open(FamilyCreateActivity::class.java) }
        root.findViewById<View>(R.id.tv_room_manage).setOnClickListener {
            val intent = Intent(context, RoomActivity::class.java)
            // The current home id goes under the key id; it is 0 with no home, but show hides this
            // button in that case.
            intent.putExtra("id", AppConstants.getHomeId())
            startActivity(intent)
        }
        root.findViewById<View>(R.id.iv_add).setOnClickListener { open(DeviceAddActivity::class.java) }
        // Registered here and unregistered in onDestroyView, so the subscription lasts exactly as
        // long as the view.
        EventBus.getDefault().register(this)
        return root
    }

    private fun open(cls: Class<*>) {
        startActivity(Intent(context, cls))
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up homes and devices changed on the screens opened from
        // here.
        loadHomes()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /** Homes were created, changed or removed elsewhere: show the current state again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeEvent(event: MessageEvent2) {
        // Events can arrive while the fragment is detached; isAdded skips the reload then.
        if (isAdded) loadHomes()
    }

    private fun loadHomes() {
        // The reply may come after the fragment left its activity, so both branches check isAdded
        // before touching views or context.
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(object : ITuyaGetHomeListCallback {
            override fun onSuccess(homeBeans: List<HomeBean>) {
                if (!isAdded) return
                show(currentHome(homeBeans))
            }

            override fun onError(errorCode: String?, error: String?) {
                if (isAdded) ToastUtils2.show(context, error)
            }
        })
    }

    private fun show(home: HomeBean?) {
        val hasHome = home != null
        // With no home the name falls back to the os_no_home string, and of the three buttons only
        // the create button stays visible.
        root.findViewById<TextView>(R.id.tv_home_name).text = home?.name ?: getString(R.string.os_no_home)
        root.findViewById<View>(R.id.tv_create_home).visibility = if (hasHome) View.GONE else View.VISIBLE
        root.findViewById<View>(R.id.tv_room_manage).visibility = if (hasHome) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.iv_add).visibility = if (hasHome) View.VISIBLE else View.GONE
        devices.clear()
        // With no home the list stays empty.
        if (home != null) devices.addAll(TuyaHomeSdk.getDataInstance().getHomeDeviceList(home.homeId))
        adapter.notifyDataSetChanged()
        // The empty text shows only when a home exists but has no devices; with no home the create
        // button takes its place.
        root.findViewById<View>(R.id.tv_empty).visibility = if (hasHome && devices.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        /** Keeps the current home if it still exists, else takes the first one (or none). */
        @JvmStatic
        fun currentHome(homes: List<HomeBean>): HomeBean? {
            // Example: saved id 5 and homes with ids 7 and 5 keeps 5; saved id 9 with the same
            // homes falls back to 7; an empty list gives null.
            val home = homes.firstOrNull { it.homeId == AppConstants.getHomeId() } ?: homes.firstOrNull()
            // With no homes, the saved id goes back to 0 and the stored name is cleared.
            if (home == null) {
                AppConstants.setHomeId(0)
                PreferencesUtil.set("homeName", "")
            } else if (home.homeId != AppConstants.getHomeId()) {
                AppConstants.setHomeId(home.homeId)
                PreferencesUtil.set("homeName", home.name)
            }
            return home
        }

        /** The control screen of a device, by its Tuya category (and switch count). */
        @JvmStatic
        fun panelFor(device: DeviceBean): Class<*> {
            // Counts the data point values that are Booleans and uses that as the switch count for
            // kg devices; a null dps counts 0.
            val switches = device.dps?.values?.count { it is Boolean } ?: 0
            // Any category not listed falls to the generic DeviceDetailActivity.
            return when (device.category) {
                "wg2" -> GateWayActivity::class.java
                "cl" -> CurtainMotorActivity::class.java
                "kt" -> AirConditionActivity::class.java
                "wk" -> TemConditionActivity::class.java
                "rqbj", "sos" -> GasAlarmActivity::class.java
                "cjkg" -> PririrenPanelActivity::class.java
                "kg" -> when (switches) {
                    // Example: a kg device with two Boolean data points opens TwoToggleActivity; 0
                    // or more than 4 falls to PririrenSixPanelActivity.
                    1 -> OneToggleActivity::class.java
                    2 -> TwoToggleActivity::class.java
                    3 -> ThreeToggleActivity::class.java
                    4 -> PririrenFourPanelActivity::class.java
                    else -> PririrenSixPanelActivity::class.java
                }
                else -> DeviceDetailActivity::class.java
            }
        }

        @JvmStatic
        fun openDevice(activity: Activity, device: DeviceBean) {
            val intent = Intent(activity, panelFor(device))
            // Every panel gets the same two extras, devId and proId, whichever class panelFor
            // chose.
            intent.putExtra("devId", device.devId)
            intent.putExtra("proId", device.productId)
            activity.startActivity(intent)
        }
    }
}
