/*
 * A control panel for one switch channel of a device, driven through the TuyaHomeSdk device and
 * request APIs. initData reads the device ids and wires the buttons. initView then loads the
 * title, the channel name and the cached switch state, and registers for live updates. Taps
 * publish a new value for data point "1". The UI changes only when onDpUpdate reports the value
 * back, and powerOn is the shared flag that every toggle reads.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.InputDialog
import com.pririren.component.main.utils.StatusBarUtils2
import com.pririren.component.main.utils.ToastUtils2
import com.pririren.component.main.utils.ToastUtils3
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import org.json.JSONArray

class OneToggleActivity : BaseActivity(), IDevListener {

    /**
     * Created and registered in initView, and released in onDestroy, so it is only valid between
     * those two calls.
     */
    private lateinit var tyDevice: ITuyaDevice
    /**
     * Tracks the last reported state of data point "1". The toggle sends its negation, so it must
     * be kept in step with every state update.
     */
    private var powerOn: Boolean = false
    private lateinit var deviceId: String
    private lateinit var proId: String

    override fun getLayoutId(): Int = R.layout.os_activity_pririren_one_panel

    override fun initData() {
        StatusBarUtils2.applyStatusBar(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Both ids are lateinit and are read by refreshTitle, initView and the requests, so
        // initData has to run before any of them.
        deviceId = intent.getStringExtra("devId")
        proId = intent.getStringExtra("proId")
        findViewById<ImageView>(R.id.iv_edit).setOnClickListener {
            val bundle = Bundle()
            // The page stack is reset so that it holds only this panel before the detail page
            // opens. onDestroy clears it again.
            ActivityHelper.clearPageStack()
            ActivityHelper.addActivity(this)
            bundle.putString("devId", deviceId)
            bundle.putString("proId", proId)
            // Request code 200 is matched in onActivityResult, which reloads the title the detail
            // page may have renamed.
            launchForResult(DeviceDetailActivity::class.java, bundle, 200)
        }
        findViewById<ImageView>(R.id.iv_toggle_1).setOnClickListener {
            // Sends the opposite of the cached state. For example, when powerOn is false the
            // payload is {"1": true}. Nothing changes on screen until the device echoes the new
            // value.
            publishDps("{\"1\": ${!powerOn}}")
        }
        findViewById<TextView>(R.id.tv_name_1).setOnLongClickListener {
            val name = findViewById<TextView>(R.id.tv_name_1).text.toString()
            InputDialog.show(this, "修改名称", name, getString(R.string.os_sure),
                    object : InputDialog.InputCallback {
                        override fun onInput(content: String) {
                            // An empty name is refused with a toast, and no request is sent.
                            if (content.isEmpty()) {
                                ToastUtils3.show("不能为空")
                            } else {
                                updateDpName("1", content)
                            }
                        }
                    })
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            refreshTitle()
        }
    }

    override fun initView() {
        refreshTitle()
        // The listener is registered before the cached dps are read, so updates that arrive
        // afterwards still reach onDpUpdate.
        tyDevice = TuyaHomeSdk.newDeviceInstance(deviceId)
        tyDevice.registerDevListener(this)
        val map = hashMapOf<String, Any>()
        map["gwId"] = deviceId
        map["devId"] = deviceId
        // Fetches the custom names of the data points. Only element 0 of the returned array is
        // used, and it is written into the single name label.
        TuyaHomeSdk.getRequestInstance().requestWithApiName("s.m.dev.dp.get", "2.0",
                map, String::class.java, object : ITuyaDataCallback<String> {
            override fun onSuccess(result: String?) {
                val jsonArray = JSONArray(result)
                // A missing or empty name keeps the label's existing text.
                if (!(jsonArray.get(0) as org.json.JSONObject).optString("name").isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tv_name_1).text = (jsonArray.get(0) as org.json.JSONObject).optString("name")
                }
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                ToastUtils2.show(this@OneToggleActivity, errorMessage.toString())
            }
        })
        val dataInstance = TuyaHomeSdk.getDataInstance()
        dataInstance.getSchema(deviceId)
        val devRespBean = dataInstance.getDevRespBean(deviceId)
        // Applies the state cached by the SDK so the panel is correct before any live update
        // arrives. Only key "1" is handled, and its value is cast to Boolean.
        devRespBean?.dps?.forEach { entry ->
            when (entry.key) {
                "1" -> if (entry.value as Boolean) {
                    powerOn = true
                    // The row's dimming is 1 when on and 0.5 when off, here and in onDpUpdate.
                    findViewById<RelativeLayout>(R.id.re).alpha = 1f
                    findViewById<ImageView>(R.id.iv_toggle_1).setImageResource(R.mipmap.os_ic_panel_toggle_on)
                    findViewById<TextView>(R.id.tv_name_1).setTextColor(Color.parseColor("#FC892E"))
                } else {
                    findViewById<RelativeLayout>(R.id.re).alpha = 0.5f
                    findViewById<ImageView>(R.id.iv_toggle_1).setImageResource(R.mipmap.os_ic_panel_toggle_off)
                    findViewById<TextView>(R.id.tv_name_1).setTextColor(Color.parseColor("#FFFFFF"))
                    powerOn = false
                }
            }
        }
    }

    private fun refreshTitle() {
        val dataInstance = TuyaHomeSdk.getDataInstance()
        val deviceBean = dataInstance.getDeviceBean(deviceId)
        // If the device bean is not cached, the title is set to null, which shows as empty text.
        findViewById<TextView>(R.id.tv_title).text = deviceBean?.name
    }

    override fun handleIntent(intent: Intent) {}

    /**
     * The payload is a JSON object of dp ids to values. Only key "1" is read, and it updates
     * powerOn, the icon and the label colour.
     */
    override fun onDpUpdate(devId: String?, dpStr: String?) {
        val jsonObject = JSONObject.parseObject(dpStr)
        jsonObject.forEach { (key, value) ->
            when (key) {
                "1" -> {
                    if (value as Boolean) {
                        powerOn = true
                        findViewById<RelativeLayout>(R.id.re).alpha = 1f
                        findViewById<ImageView>(R.id.iv_toggle_1).setImageResource(R.mipmap.os_ic_panel_toggle_on)
                        findViewById<TextView>(R.id.tv_name_1).setTextColor(Color.parseColor("#FC892E"))
                    } else {
                        powerOn = false
                        findViewById<RelativeLayout>(R.id.re).alpha = 0.5f
                        findViewById<ImageView>(R.id.iv_toggle_1).setImageResource(R.mipmap.os_ic_panel_toggle_off)
                        findViewById<TextView>(R.id.tv_name_1).setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
            }
        }
    }

    override fun onRemoved(devId: String?) {}

    override fun onStatusChanged(devId: String?, online: Boolean) {}

    override fun onNetworkStatusChanged(devId: String?, status: Boolean) {}

    override fun onDevInfoUpdate(devId: String?) {}

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering before destroying the device instance stops callbacks from reaching this
        // finished activity.
        tyDevice.unRegisterDevListener()
        tyDevice.onDestroy()
        ActivityHelper.clearPageStack()
        ActivityHelper.removeActivity(this)
    }

    /**
     * Both the success and error results are ignored, so a failed publish leaves the UI and
     * powerOn unchanged.
     */
    private fun publishDps(dps: String) {
        tyDevice.publishDps(dps, object : IResultCallback {
            override fun onError(code: String?, error: String?) {}

            override fun onSuccess() {}
        })
    }

    /**
     * The label text is replaced only after the server accepts the new name. On failure, the
     * server's message is shown as a toast.
     */
    private fun updateDpName(dpId: String, name: String) {
        val map = hashMapOf<String, Any>()
        map["gwId"] = deviceId
        map["devId"] = deviceId
        map["dpId"] = dpId
        map["name"] = name
        TuyaHomeSdk.getRequestInstance().requestWithApiName(
                "s.m.dev.dp.name.update", "1.0",
                map, String::class.java, object : ITuyaDataCallback<String> {
            override fun onSuccess(result: String?) {
                // Only dp "1" has a label here, so other ids change nothing.
                when (dpId) {
                    "1" -> findViewById<TextView>(R.id.tv_name_1).text = name
                }
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                ToastUtils2.show(this@OneToggleActivity, errorMessage.toString())
            }

        })
    }
}
