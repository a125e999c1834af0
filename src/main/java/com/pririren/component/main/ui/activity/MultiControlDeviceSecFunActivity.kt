/*
 * Lists the switch data points of one device that are not yet bound to a multi-control group, so
 * the user can pick one. initData reads devId from the intent and builds the adapter over the
 * shared dataPoints list. initView relies on both: it requests the link relation for that devId,
 * and the SDK callback fills dataPoints and refreshes the adapter. A tap on a row goes to
 * SecFunItemClickListener, which posts the chosen point and closes the screen.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririren.component.R
import com.pririren.component.main.adapter.DeviceSecAdapter
import com.pririren.component.main.base.BaseActivity
import com.tuya.smart.android.device.bean.DeviceMultiControlRelationBean
import com.tuya.smart.android.device.bean.MultiControlDataPointsBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaDataCallback

class MultiControlDeviceSecFunActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.os_activity_multi_control_device_sec_fun
    /**
     * Public so that SecFunItemClickListener can put it into the GroupDetail it posts.
     */
    var devId:String = ""
    /**
     * The adapter and the SDK callback share this list; the callback appends the filtered points
     * to it.
     */
    private  var dataPoints= mutableListOf<MultiControlDataPointsBean>()
    lateinit var adapter:DeviceSecAdapter
    override fun initData() {
        findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(this)
        // The cast throws when the "devId" extra is missing, because a null value cannot be cast
        // to a non-null String.
        devId = intent.getStringExtra("devId") as String
        adapter = DeviceSecAdapter(
            R.layout.os_item_scene_device_sec,
            dataPoints
        )
        findViewById<RecyclerView>(R.id.recycleView).adapter = adapter
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(SecFunBackListener(this))
        adapter.setOnItemClickListener(SecFunItemClickListener(this))
    }

    override fun initView() {
        TuyaHomeSdk.getDeviceMultiControlInstance().getDeviceDpLinkRelation(
            devId,
            object : ITuyaDataCallback<DeviceMultiControlRelationBean> {
                override fun onSuccess(result: DeviceMultiControlRelationBean) {
                    val devDataPoint: MutableList<MultiControlDataPointsBean> =
                        result.datapoints
                    // Keeps only points whose code starts with "switch", so a code such as
                    // "switch_1" passes and every other code is dropped.
                    val filterNotNull = ArrayList<MultiControlDataPointsBean>()
                    for (bean in devDataPoint) {
                        if (bean.code.startsWith("switch")){
                            filterNotNull.add(bean)
                        }
                    }
                    val mcGroups: List<DeviceMultiControlRelationBean.McGroupsBean>? =
                        result.mcGroups
                    // data point ids already bound to a multi-control group
                    val filter = ArrayList<Int>()
                    // The groupDetail entries of each group that belong to this device give its
                    // bound dp ids, and groups with a null groupDetail are skipped.
                    mcGroups?.forEach {
                        if (it.groupDetail!=null){
                            it.groupDetail.filter { d -> d.devId == devId }.forEach { d -> filter.add(d.dpId) }
                            Log.d("gz",it.groupDetail[0].devName)
                        }
                    }
                    // Example: switch points with dpIds 1, 2 and 3 against bound ids [2] leave 1
                    // and 3 in dataPoints.
                    filterNotNull.forEach {
                        if (!filter.contains(it.dpId))
                            dataPoints.add(it)
                    }
                    adapter.setData(dataPoints)
                }

                // Errors are ignored, so the list keeps whatever it held before.
                override fun onError(errorCode: String, errorMessage: String) {}
            }
        )
    }

    override fun handleIntent(intent: Intent) {
    }
}
