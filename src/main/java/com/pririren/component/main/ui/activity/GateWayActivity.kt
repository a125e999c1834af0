/*
 * Shows a gateway's sub-devices and opens, edits or adds devices. initData reads devId, sets the
 * title and wires the adapter and buttons; initView then fetches the sub-device list for that
 * devId, so it relies on devId and adapter already being set by initData. The activity registers
 * with ActivityHelper while alive, so a finishAll elsewhere can close it.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririren.component.R
import com.pririren.component.main.adapter.DeviceAdapter
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.ToastUtils2
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean
import java.util.ArrayList
import kotlinx.android.synthetic.main.os_layout_gate_way.*

class GateWayActivity : BaseActivity() {
    // Gateway id from the "devId" extra, used for the title lookup, the sub-device request and the
    // detail screen.
    private var devId: String = ""
    private lateinit var adapter: DeviceAdapter
    // This same list instance is handed to the adapter, so initView refills it in place and then
    // notifies the adapter.
    private var devices: ArrayList<DeviceBean> = arrayListOf()

    lateinit var selectedDevice: DeviceBean

    override fun getLayoutId(): Int {
        return R.layout.os_layout_gate_way
    }

    override fun initData() {
        ActivityHelper.getInstance()
        ActivityHelper.addActivity(this)

        devId = intent.getStringExtra("devId")

        loadTitle()

        recycleView.layoutManager = LinearLayoutManager(this)
        adapter = DeviceAdapter(R.layout.os_item_home_device, devices)
        recycleView.adapter = adapter

        adapter.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(
                baseAdapter: BaseRecyclerAdapter<Any, BaseViewHolder2>,
                view: View,
                position: Int
            ) {
                ToastUtils2.handleViewClick(view, view)
                // The adapter is typed on Any, so the item is cast back to DeviceBean; only
                // DeviceBean items are ever put in devices.
                selectedDevice =
                    baseAdapter.getItem(position) as DeviceBean
                selectedDevice.let {
                    ToastUtils2.openDevicePanel(it, this@GateWayActivity, selectedDevice)
                }
            }
        })

        iv_back.setOnClickListener(BackClickListener(this))
        iv_edit.setOnClickListener(
            EditClickListener(
                this
            )
        )
        re_add.setOnClickListener(
            AddDeviceClickListener(
                this
            )
        )
    }

    private class BackClickListener internal constructor(private val activity: GateWayActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            activity.finish()
        }
    }

    private class EditClickListener internal constructor(private val activity: GateWayActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            val bundle = Bundle()
            bundle.putString("devId", activity.devId)
            // Request code 200 is the one onActivityResult checks to refresh the title.
            activity.launchForResult(DeviceDetailActivity::class.java, bundle, 200)
        }
    }

    private class AddDeviceClickListener internal constructor(private val activity: GateWayActivity) :
        View.OnClickListener {
        override fun onClick(v: View) {
            activity.launchActivity(DeviceAddActivity::class.java)
        }
    }

    override fun initView() {
        TuyaHomeSdk.newGatewayInstance(devId).getSubDevList(object : ITuyaDataCallback<List<DeviceBean>> {
            override fun onSuccess(list: List<DeviceBean>?) {
                // Clearing first keeps repeated loads from duplicating entries; with a null list
                // the view is emptied and the title is left unchanged.
                devices.clear()
                if (list != null) {
                    devices.addAll(list)
                    val onLine = list.filter { it.isOnline }
                    // Replaces the device name set by loadTitle with the online count; for
                    // example, 3 sub-devices of which 2 report isOnline give a count of 2.
                    tv_title.text = "在线设备：${(onLine.count())}"
                }
                adapter.state = 1
                adapter.notifyDataSetChanged()
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                ToastUtils2.showToast(this@GateWayActivity, errorMessage.toString())
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so the title is reloaded whenever the detail screen returns.
        if (requestCode == 200) {
            loadTitle()
        }
    }

    private fun loadTitle() {
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
        // If the cache has no bean for devId, the title is set to null and shows empty.
        tv_title.text = deviceBean?.name

    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.getInstance()
        // Undoes the registration from initData, so ActivityHelper no longer holds this activity.
        ActivityHelper.removeActivity(this)
    }

    override fun handleIntent(intent: Intent) {
    }
}
