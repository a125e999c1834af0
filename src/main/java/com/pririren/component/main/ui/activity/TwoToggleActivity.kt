/*
 * Shows a two-channel switch panel for one device. initData reads the device and product ids from
 * the intent and wires the click and long-click listeners. initView loads the title, channel names
 * and current on/off states, and onDpUpdate keeps both toggles in step with status pushed by the
 * device. The toggle1On and toggle2On flags are the shared state: the listeners read them to build
 * the next command, and only device data writes them. Companion functions give the listener
 * classes access to that private state and to the send and rename requests.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.StatusBarUtils2
import com.pririren.component.main.utils.ToastUtils2
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.bean.DeviceBean
import org.json.JSONArray

class TwoToggleActivity : BaseActivity(), IDevListener {
    override fun getLayoutId(): Int = R.layout.os_activity_pririren_two_panel

    /**
     * Used as both the gateway id and the device id in every request made by this screen.
     */
    private lateinit var deviceId: String
    private lateinit var proId: String
    private lateinit var tyDevice: ITuyaDevice
    /**
     * Last state reported for channel 1. It stays false until the cached bean or a dp update says
     * otherwise, and the toggle listener sends its negation.
     */
    private var toggle1On = false
    private var toggle2On = false

    override fun initData() {

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        StatusBarUtils2.setup(this)
        // The caller must pass the devId and proId extras. These lateinit fields back every later
        // SDK call and the detail screen's bundle.
        deviceId = intent.getStringExtra("devId")
        proId = intent.getStringExtra("proId")
        //点击标题编辑按钮进入设备详情页面。
        findViewById<ImageView>(R.id.iv_edit).setOnClickListener(
            DeviceDetailOpener(this)
        )

        findViewById<ImageView>(R.id.iv_toggle_1).setOnClickListener(
            Toggle1ClickListener(this)
        )

        findViewById<ImageView>(R.id.iv_toggle_2).setOnClickListener(
            Toggle2ClickListener(this)
        )

        findViewById<TextView>(R.id.tv_name_1).setOnLongClickListener(
            Name1LongClickListener(this)
        )

        findViewById<TextView>(R.id.tv_name_2).setOnLongClickListener(Name2LongClickListener(this))
    }

    /**
     * 接收DeviceDetailActivity的finish返回消息，并执行相应的逻辑处理。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is the request code DeviceDetailOpener passes to launchForResult. Any result code
        // for it reloads the title from the SDK cache.
        if (requestCode == 200) {
            refreshTitle()
        }
    }

    override fun initView() {

        refreshTitle()
        // Requires deviceId to have been set by initData, otherwise the lateinit access throws.
        // The listener registered below is removed in onDestroy.
        tyDevice = TuyaHomeSdk.newDeviceInstance(deviceId)
        //注册设备监听。
        tyDevice.registerDevListener(this)

        val params = HashMap<String, Any?>()
        params["gwId"] = deviceId
        params["devId"] = deviceId
        TuyaHomeSdk.getRequestInstance().requestWithApiName(
            "s.m.dev.dp.get", "2.0",
            params, String::class.java,
            object : ITuyaDataCallback<String> {
                override fun onSuccess(result: String?) {
                    // The response is read as a JSON array whose first and second entries hold the
                    // names of channel 1 and channel 2. An empty or absent name leaves the label's
                    // current text.
                    var jsonArray = JSONArray(result)
                    // 处理返回的数据，解析通道名称
                    var str = (jsonArray.get(0) as org.json.JSONObject).optString("name")
                    if (!str.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.tv_name_1).text = (jsonArray.get(0) as org.json.JSONObject).optString("name")
                    }
                    str = (jsonArray.get(1) as org.json.JSONObject).optString("name")
                    if (!str.isNullOrEmpty()) {
                        findViewById<TextView>(R.id.tv_name_2).text = (jsonArray.get(1) as org.json.JSONObject).optString("name")
                    }

                }

                // errorMessage.toString() yields the text "null" when the message is null.
                override fun onError(errorCode: String?, errorMessage: String?) {
                    // API 调用失败的回调
                    ToastUtils2.show(this@TwoToggleActivity, errorMessage.toString())
                }
            }
        )
        TuyaHomeSdk.getDataInstance().getSchema(deviceId)
        // Initial states come from the SDK's cached response bean. If it or its dps map is null,
        // nothing is drawn and both flags stay false. Keys are dp ids, and only "1" and "2" are
        // handled.
        val bean = TuyaHomeSdk.getDataInstance().getDevRespBean(deviceId)
        bean?.dps?.forEach {
            when (it.key) {
                "1" -> {
                    // On shows the on icon, orange text and full opacity. Off shows the off icon,
                    // white text and half opacity.
                    if (it.value as Boolean) {
                        toggle1On = true
                        //更换开关图标
                        findViewById<ImageView>(R.id.iv_toggle_1).setImageResource(R.mipmap.os_ic_panel_toggle_on)
                        //文本变色
                        findViewById<TextView>(R.id.tv_name_1).setTextColor(Color.parseColor("#FC892E"))
                        //透明度
                        findViewById<RelativeLayout>(R.id.re_1).alpha = 1.0f
                    } else {
                        findViewById<ImageView>(R.id.iv_toggle_1).setImageResource(R.mipmap.os_ic_panel_toggle_off)
                        findViewById<TextView>(R.id.tv_name_1).setTextColor(Color.parseColor("#FFFFFF"))
                        findViewById<RelativeLayout>(R.id.re_1).alpha = 0.5f
                        toggle1On = false
                    }
                }
                "2" -> {
                    // Same mapping as channel 1, applied to the second row.
                    if (it.value as Boolean) {
                        toggle2On = true
                        findViewById<ImageView>(R.id.iv_toggle_2).setImageResource(R.mipmap.os_ic_panel_toggle_on)
                        findViewById<TextView>(R.id.tv_name_2).setTextColor(Color.parseColor("#FC892E"))
                        findViewById<RelativeLayout>(R.id.re_2).alpha = 1.0f
                    } else {
                        findViewById<ImageView>(R.id.iv_toggle_2).setImageResource(R.mipmap.os_ic_panel_toggle_off)
                        findViewById<TextView>(R.id.tv_name_2).setTextColor(Color.parseColor("#FFFFFF"))
                        toggle2On = false
                        findViewById<RelativeLayout>(R.id.re_2).alpha = 0.5f
                    }
                }
            }
        }
    }

    override fun handleIntent(intent: Intent) {
    }

    /**
     * Reads the name from the SDK's cached device bean. A null bean sets a null title, which the
     * TextView shows as empty.
     */
    private fun refreshTitle() {
        val devBean: DeviceBean? = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        findViewById<TextView>(R.id.tv_title).text = devBean?.name
    }

    override fun onDpUpdate(devId: String?, dpStr: String?) {
        // dpStr is a JSON object of changed dps. For example, {"1":false} sets toggle1On to false
        // and shows the off icon and white text, while a key such as "3" is ignored.
        val jsonObject = JSONObject.parseObject(dpStr)
        jsonObject.entries.forEach {
            if (it.key == "1") {
                val data = it.value as Boolean
                if (data) {
                    toggle1On = true
                    //更换开关图标
                    findViewById<ImageView>(R.id.iv_toggle_1).setImageResource(R.mipmap.os_ic_panel_toggle_on)
                    //文本变色
                    findViewById<TextView>(R.id.tv_name_1).setTextColor(Color.parseColor("#FC892E"))
                    findViewById<RelativeLayout>(R.id.re_1).alpha = 1.0f
                } else {
                    toggle1On = false
                    //更换开关图标
                    findViewById<ImageView>(R.id.iv_toggle_1).setImageResource(R.mipmap.os_ic_panel_toggle_off)
                    //文本变色
                    findViewById<TextView>(R.id.tv_name_1).setTextColor(Color.parseColor("#FFFFFF"))
                    findViewById<RelativeLayout>(R.id.re_1).alpha = 0.5f
                }
            } else if (it.key == "2") {
                val data = it.value as Boolean
                if (data) {
                    toggle2On = true
                    //更换开关图标
                    findViewById<ImageView>(R.id.iv_toggle_2).setImageResource(R.mipmap.os_ic_panel_toggle_on)
                    //文本变色
                    findViewById<TextView>(R.id.tv_name_2).setTextColor(Color.parseColor("#FC892E"))
                    findViewById<RelativeLayout>(R.id.re_2).alpha = 1.0f
                } else {
                    toggle2On = false
                    //更换开关图标
                    findViewById<ImageView>(R.id.iv_toggle_2).setImageResource(R.mipmap.os_ic_panel_toggle_off)
                    //文本变色
                    findViewById<TextView>(R.id.tv_name_2).setTextColor(Color.parseColor("#FFFFFF"))
                    findViewById<RelativeLayout>(R.id.re_2).alpha = 0.5f
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before the device instance is destroyed, so no dp updates reach
        // this activity during teardown.
        tyDevice.unRegisterDevListener()
        tyDevice.onDestroy()
        ActivityHelper.clear()
        ActivityHelper.pop(this)

    }

    /**
     * Required by IDevListener. Removal, online and network changes are not reflected on this
     * screen.
     */
    override fun onRemoved(devId: String?) {
    }

    override fun onStatusChanged(devId: String?, online: Boolean) {
    }

    override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
    }

    override fun onDevInfoUpdate(devId: String?) {
    }

    /**
     * Static accessors let the listener and callback classes in this package read the private
     * fields and reuse the device instance.
     */
    companion object {
        @JvmStatic
        fun getDeviceId(activity: TwoToggleActivity): String = activity.deviceId

        @JvmStatic
        fun getProId(activity: TwoToggleActivity): String = activity.proId

        @JvmStatic
        fun isToggle1On(activity: TwoToggleActivity): Boolean = activity.toggle1On

        @JvmStatic
        fun isToggle2On(activity: TwoToggleActivity): Boolean = activity.toggle2On

        //下发dp指令
        @JvmStatic
        fun sendDp(activity: TwoToggleActivity, dps: String) {
            // Works only after initView has created tyDevice. The panel changes only when
            // onDpUpdate reports the new state, not when the command is sent.
            activity.tyDevice.publishDps(dps, DpPublishCallback())
        }

        //修改通道名称
        @JvmStatic
        fun updateDpName(activity: TwoToggleActivity, dpId: String, name: String) {
            // Renames channel dpId on the server. The label changes in DpNameUpdateCallback only
            // after the request succeeds.
            val params = HashMap<String, Any?>()
            params["gwId"] = activity.deviceId
            params["devId"] = activity.deviceId
            params["dpId"] = dpId
            params["name"] = name
            TuyaHomeSdk.getRequestInstance().requestWithApiName(
                "s.m.dev.dp.name.update", "1.0",
                params, String::class.java,
                DpNameUpdateCallback(activity, dpId, name)
            )
        }
    }
}
