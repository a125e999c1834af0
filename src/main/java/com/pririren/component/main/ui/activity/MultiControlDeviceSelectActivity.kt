/*
 * Lets the user pick a multi-control device of the home, leaving out devices whose ids come in the
 * "devIds" extra, with tabs that filter by room. initData registers with EventBus, builds the
 * adapter over deviceInfos and adds one "所有设备" tab plus one tab per room. initView then fetches
 * the device list and fills deviceInfos. A tap on a device opens MultiControlDeviceSecFunActivity.
 * When that screen posts a GroupDetail, this screen finishes too, so both close together. The
 * EventBus registration lasts until onDestroy.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pririren.component.R
import com.pririren.component.main.adapter.DeviceSelectAdapter
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.GroupDetail
import com.pririren.component.main.utils.Const
import com.tuya.smart.android.device.bean.MultiControlDevInfoBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaDataCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MultiControlDeviceSelectActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.os_activity_device_condition
    private lateinit var adapter: DeviceSelectAdapter
    /**
     * Full list after exclusion; a room tab builds a new filtered list from it and never changes
     * it.
     */
    private var deviceInfos = mutableListOf<MultiControlDevInfoBean>()

    private lateinit var strings: ArrayList<String>

    override fun initData() {
        // The cast throws when the "devIds" extra is missing.
        strings = intent.getStringArrayListExtra("devIds") as ArrayList<String>
        EventBus.getDefault().register(this)
        findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(this)
        adapter = DeviceSelectAdapter(
            R.layout.os_item_scene_decice_select,
            deviceInfos
        )
        findViewById<RecyclerView>(R.id.recycleView).adapter = adapter
        adapter.setOnItemClickListener(SelectItemClickListener(this))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(SelectBackListener(this))
        val homeSdk = TuyaHomeSdk.newHomeInstance(Const.HOME_ID);
        // onTabSelected compares against this label to show every device, so the two strings must
        // stay identical.
        findViewById<TabLayout>(R.id.tabs).addTab(findViewById<TabLayout>(R.id.tabs).newTab().setText("所有设备"))
        // Each room name becomes a tab label, which is later matched against the roomName of each
        // device.
        homeSdk.homeBean.rooms.forEach{
            findViewById<TabLayout>(R.id.tabs).addTab(findViewById<TabLayout>(R.id.tabs).newTab().setText(it.name))
        }
        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object:TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.text == "所有设备"){
                    adapter.setData(deviceInfos)
                }else{
                    val dataPoints = mutableListOf<MultiControlDevInfoBean>()
                    deviceInfos.forEach{
                        // A device whose room lookup found nothing has a null roomName and shows
                        // only under the all-devices tab.
                        if (it.roomName==tab.text){
                            dataPoints.add(it)
                        }
                    }
                    adapter.setData(dataPoints)
                }
            }
        })
    }

    override fun initView() {
        TuyaHomeSdk.getDeviceMultiControlInstance().getMultiControlDeviceList(
            Const.HOME_ID,
            object : ITuyaDataCallback<ArrayList<MultiControlDevInfoBean>> {
                override fun onSuccess(result: ArrayList<MultiControlDevInfoBean>) {
                    result.forEach {
                        // Devices named in devIds are skipped; for example, devIds [a] and a
                        // result of [a, b] leave only b.
                        if (strings.contains(it.devId)) {
                        } else {
                            deviceInfos.add(it)
                        }
                    }
                    deviceInfos.forEach {
                        // Room names are set here, after filtering, so the room tabs can match on
                        // them.
                        val deviceRoomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(it.devId)

                        it.roomName = deviceRoomBean?.name
                    }
                    adapter.setData(deviceInfos)
                }

                // Errors are ignored, so the list stays as it was.
                override fun onError(errorCode: String, errorMessage: String) {}
            })
    }

    override fun handleIntent(intent: Intent) {
    }
    /**
     * Any GroupDetail posted on the default bus closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(groupDetail: GroupDetail){
        finish()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initData, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }
}
