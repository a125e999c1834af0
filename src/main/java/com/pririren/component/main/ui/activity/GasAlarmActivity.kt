/*
 * Lists timestamps of a device's logged events in a paged RecyclerView and lets the user open
 * DeviceDetailActivity for that device. initData reads devId, sets the title from the cached
 * device bean and creates the adapter, and initView asks for the first page through requestLogs.
 * LogDataCallback appends each page and installs LogLoadCallback, which advances offset and calls
 * requestLogs again. offset, pageSize and adapter are therefore shared internal state across the
 * three classes. The activity is registered with ActivityHelper while alive.
 */
package com.pririren.component.main.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pririren.component.R
import com.pririren.component.main.adapter.EmergencyButtonAdapter
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.utils.ActivityHelper
import com.tuya.smart.home.sdk.TuyaHomeSdk

class GasAlarmActivity : BaseActivity(){
    private val layoutId = R.layout.os_activity_gas_alarm_button
    private var devId = ""
    override fun getLayoutId(): Int {
        return layoutId
    }
    private val timeList = mutableListOf<String>()
    /**
     * lateinit, so a log response reaching LogDataCallback before initData assigns it would throw.
     */
    internal lateinit var adapter: EmergencyButtonAdapter
    internal var offset = 0
    internal var pageSize = 20

    @SuppressLint("WrongConstant")
    override fun initData() {
        ActivityHelper.getInstance()
        ActivityHelper.addActivity(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
        findViewById<ImageView>(R.id.iv_edit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                val bundle = Bundle()
                bundle.putString("devId", devId)
                launchForResult(DeviceDetailActivity::class.java, bundle,200)
            }
        })
        // The edit listener above reads devId only when clicked, so setting it after the listener
        // is registered is enough.
        devId = intent.getStringExtra("devId") as String
        findViewById<TextView>(R.id.tv_title).text = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)?.name
        val recycleView = findViewById<RecyclerView>(R.id.recycleView)
        recycleView.layoutManager = LinearLayoutManager(this)
        adapter = EmergencyButtonAdapter(R.layout.os_item_emgency_button, timeList)
        recycleView.adapter = adapter
    }

    /**
     * Requests one page through the Tuya API named tuya.m.smart.operate.all.log, passing devId,
     * dpIds, offset and limit; the raw String reply goes to LogDataCallback.
     */
    internal fun requestLogs(offset: Int, limit: Int){
        val map = HashMap<String, Any>()
        map["devId"] = devId
        map["dpIds"] = "1"
        map["offset"] = offset
        map["limit"] = limit
        TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.smart.operate.all.log", "1.0", map, String::class.java, LogDataCallback(this)
        )
    }

    override fun initView() {
        requestLogs(offset, pageSize)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The title is reread from the device cache for any result code, so a name changed in
        // DeviceDetailActivity shows here; a missing device leaves the title empty.
        if(requestCode == 200){
            findViewById<TextView>(R.id.tv_title).text = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)?.name
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.getInstance()
        ActivityHelper.removeActivity(this)
    }

    override fun handleIntent(intent: Intent) {

    }
}
