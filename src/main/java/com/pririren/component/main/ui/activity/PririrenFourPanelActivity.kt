/*
 * Shows a four-channel switch panel for one smart device, whose id arrives in the intent. The
 * panel sends on/off commands and shows each channel's state and name. initData reads the ids and
 * wires the click handlers, and initView loads the title and custom channel names. initView also
 * registers this activity as the device listener and applies the cached data points. Toggle taps
 * only send a command: icons change when the device reports new data points through onDpUpdate,
 * which goes through applyPanelState. The four panelNOn flags hold the last reported states and
 * are shared by the click handlers and applyPanelState.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.InputDialog
import com.pririren.component.main.utils.StatusBarUtils2
import com.pririren.component.main.utils.ToastUtils2
import com.pririren.component.main.utils.ToastUtils3
import com.tuya.smart.android.device.bean.SchemaBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.bean.DeviceBean
import org.json.JSONArray

/**
 * 四键面板
 */
class PririrenFourPanelActivity : BaseActivity(), IDevListener{
    override fun getLayoutId(): Int = R.layout.os_activity_pririren_four_panel
    private val schemaList = mutableListOf<SchemaBean>()
    private lateinit var tyDevice: ITuyaDevice
    private lateinit var deviceId:String
    private lateinit var proId:String
    /**
     * Mirrors the last state reported for data point 1, written only by applyPanelState, so a tap
     * can send the opposite value without reading the view.
     */
    private var panel1On = false
    private var panel2On = false
    private var panel3On = false
    private var panel4On = false

    /**
     * Reads the device name from the SDK's local cache rather than the network; if the device is
     * not cached, the title text becomes null.
     */
    private fun refreshTitle() {
        val dev: DeviceBean? = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        findViewById<TextView>(R.id.tv_title).text = dev?.name
    }

    /**
     * Fills deviceId and proId, which initView, the click handlers and the API calls all read, so
     * this must run before any of them.
     */
    override fun initData() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        StatusBarUtils2.setStatusBar(this)
        deviceId = intent.getStringExtra("devId")
        proId = intent.getStringExtra("proId")
        TuyaHomeSdk.getDataInstance().getSchema(deviceId)!!.values.forEach {
            schemaList.add(it)
        }


        TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)?.schema

        // Sends the negation of the cached flag, e.g. panel1On false sends {"1": true}; the icon
        // stays as it is until the device echoes the new value.
        findViewById<ImageView>(R.id.iv_toggle_1).setOnClickListener {
            publishDp("{\"1\": ${!panel1On}}")
        }
        findViewById<ImageView>(R.id.iv_toggle_2).setOnClickListener {
            publishDp("{\"2\": ${!panel2On}}")
        }
        findViewById<ImageView>(R.id.iv_toggle_3).setOnClickListener {
            publishDp("{\"3\": ${!panel3On}}")
        }
        findViewById<ImageView>(R.id.iv_toggle_4).setOnClickListener {
            publishDp("{\"4\": ${!panel4On}}")
        }

        // 长按修改名称
        findViewById<TextView>(R.id.tv_name_1).setOnLongClickListener {
            val name = findViewById<TextView>(R.id.tv_name_1).text.toString()
            // Empty input only shows a toast and nothing is sent; any other text goes to renameDp
            // for channel 1.
            InputDialog.show(this, "修改名称", name, getString(R.string.os_sure)) { input ->
                if (input.isEmpty()){
                    ToastUtils3.show("不能为空")
                }else{
                    renameDp("1", input)
                }
            }
            true
        }
        // Same flow as channel 1, renaming data point 2.
        findViewById<TextView>(R.id.tv_name_2).setOnLongClickListener {
            val name = findViewById<TextView>(R.id.tv_name_2).text.toString()
            InputDialog.show(this, "修改名称", name, getString(R.string.os_sure)) { input ->
                if (input.isEmpty()){
                    ToastUtils3.show("不能为空")
                }else{
                    renameDp("2", input)
                }
            }
            true
        }
        // Same flow as channel 1, renaming data point 3.
        findViewById<TextView>(R.id.tv_name_3).setOnLongClickListener {
            val name = findViewById<TextView>(R.id.tv_name_3).text.toString()
            InputDialog.show(this, "修改名称", name, getString(R.string.os_sure)) { input ->
                if (input.isEmpty()){
                    ToastUtils3.show("不能为空")
                }else{
                    renameDp("3", input)
                }
            }
            true
        }
        // Same flow as channel 1, renaming data point 4.
        findViewById<TextView>(R.id.tv_name_4).setOnLongClickListener {
            val name = findViewById<TextView>(R.id.tv_name_4).text.toString()
            InputDialog.show(this, "修改名称", name, getString(R.string.os_sure)) { input ->
                if (input.isEmpty()){
                    ToastUtils2.show(this, "不能为空")
                }else{
                    renameDp("4", input)
                }
            }
            true
        }

        // Registers this activity with ActivityHelper, which onDestroy later reverses, then opens
        // the detail screen with request code 200 and passes both ids on.
        findViewById<ImageView>(R.id.iv_edit).setOnClickListener {
            val bundle = Bundle()
            ActivityHelper.init()
            ActivityHelper.add(this)
            bundle.putString("devId", deviceId)
            bundle.putString("proId", proId)
            launchForResult(DeviceDetailActivity::class.java, bundle,200)
        }

    }

    /**
     * Any return from request 200 reloads the title whatever the result code, because the device
     * name may have been changed on the detail screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200){
            refreshTitle()
        }
    }


    override fun initView() {
        refreshTitle()
        // Registering the listener makes the SDK call onDpUpdate and the other callbacks below;
        // onDestroy unregisters it.
        tyDevice = TuyaHomeSdk.newDeviceInstance(deviceId)
        tyDevice!!.registerDevListener(this)

        // Fetches the custom data point names (API version 2.0). The result is read as a JSON
        // array whose first four objects belong to channels 1 to 4 in order.
        val apiName = "s.m.dev.dp.get"
        val map = HashMap<String, Any>()
        map["gwId"] = deviceId
        map["devId"] = deviceId
        TuyaHomeSdk.getRequestInstance().requestWithApiName(apiName, "2.0", map, String::class.java, object : ITuyaDataCallback<String> {
            override fun onSuccess(result: String?) {
                val jsonArry = JSONArray(result)
                val jsonObject1 = jsonArry.get(0) as org.json.JSONObject
                val name1 = jsonObject1.optString("name")
                // An empty name keeps the label that is already shown, so unnamed channels keep
                // their default text.
                if (name1.isNotEmpty())
                    findViewById<TextView>(R.id.tv_name_1).text = name1
                val jsonObject2 = jsonArry.get(1) as org.json.JSONObject
                val name2 = jsonObject2.optString("name")
                if (name2.isNotEmpty())
                    findViewById<TextView>(R.id.tv_name_2).text = name2
                val jsonObject3 = jsonArry.get(2) as org.json.JSONObject
                val name3 = jsonObject3.optString("name")
                if (name3.isNotEmpty())
                    findViewById<TextView>(R.id.tv_name_3).text = name3
                val jsonObject4 = jsonArry.get(3) as org.json.JSONObject
                val name4 = jsonObject4.optString("name")
                if (name4.isNotEmpty())
                    findViewById<TextView>(R.id.tv_name_4).text = name4

            }

            // On failure, the error message from the server is shown and the labels stay
            // unchanged.
            override fun onError(errorCode: String?, errorMessage: String?) {
                ToastUtils2.show(this@PririrenFourPanelActivity, errorMessage.toString())
            }
        })

        // Applies the cached data points so the icons match the device before any live update
        // arrives; nothing happens if no cached response exists.
        TuyaHomeSdk.getDataInstance().getDevRespBean(deviceId)?.dps?.forEach {
            applyPanelState(it)
        }
    }


    /**
     * dpStr is a JSON object holding only the changed points, e.g. {"2": false}, so only channel 2
     * is redrawn and its flag set to false.
     */
    override fun onDpUpdate(devId: String?, dpStr: String?) {
        val jsonObject = JSONObject.parseObject(dpStr)
        for (entry in jsonObject) {
            applyPanelState(entry)
        }
    }

    /**
     * Removal, online status, network and info callbacks are not used by this screen.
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
     * The intent is read directly in initData instead.
     */
    override fun handleIntent(intent: Intent) {}



    /**
     * Unregisters the device listener, releases the device instance and takes this activity out of
     * ActivityHelper, undoing the setup in initView and the edit click.
     */
    override fun onDestroy() {
        super.onDestroy()
        tyDevice.unRegisterDevListener()
        tyDevice!!.onDestroy()
        ActivityHelper.init()
        ActivityHelper.remove(this)
    }



    /** 下发 DP */
    private fun publishDp(dps: String) {
        // The success and error callbacks are empty, so a failed command shows nothing; the state
        // on screen changes only when the device reports back.
        tyDevice?.publishDps(dps, object : IResultCallback {
            override fun onSuccess() { }
            override fun onError(code: String?, err: String?) { }
        })
    }

    /** 调用自定义 API(重命名) */
    private fun renameDp(dpId: String, dpName: String) {
        // Sends the data point name change (API version 1.0) for this device, using the same id as
        // both gwId and devId.
        val apiName = "s.m.dev.dp.name.update"
        val map = HashMap<String, Any>()
        map["gwId"] = deviceId
        map["devId"] = deviceId
        map["dpId"] = dpId
        map["name"] = dpName
        TuyaHomeSdk.getRequestInstance().requestWithApiName(apiName, "1.0", map, String::class.java, object : ITuyaDataCallback<String> {
            // The label changes only after the server accepts the new name; a dpId outside 1 to 4
            // matches no branch and changes nothing.
            override fun onSuccess(result: String?) {
                // 成功后更新对应通道的名称
                when (dpId) {
                    "1" -> findViewById<TextView>(R.id.tv_name_1).text = dpName
                    "2" -> findViewById<TextView>(R.id.tv_name_2).text = dpName
                    "3" -> findViewById<TextView>(R.id.tv_name_3).text = dpName
                    "4" -> findViewById<TextView>(R.id.tv_name_4).text = dpName
                }
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                // 失败提示
                ToastUtils2.show(this@PririrenFourPanelActivity, errorMessage.toString())
            }
        })
    }

    /**
     * 根据 DP 1~4 的开关状态刷新对应通道的图标和名称颜色
     */
    private fun applyPanelState(it: Map.Entry<String, Any?>) {
        // Keys other than "1" to "4" are ignored. For those four keys the value must be a Boolean,
        // because it is cast directly.
        if (it.key == "1"){
            // On state: stores true in the flag, shows the on icon and uses the highlight text
            // color.
            if (it.value as Boolean){
                this.panel1On = true
                findViewById<ImageView>(R.id.iv_toggle_1).setImageResource(R.mipmap.os_ic_panel_toggle_on)
                findViewById<TextView>(R.id.tv_name_1).setTextColor(Color.parseColor("#FC892E"))
            }else{
                this.panel1On = false
                findViewById<ImageView>(R.id.iv_toggle_1).setImageResource(R.mipmap.os_ic_panel_toggle_off)
                findViewById<TextView>(R.id.tv_name_1).setTextColor(Color.parseColor("#FFFFFF"))
            }
        }else if (it.key == "2"){
            if (it.value as Boolean){
                this.panel2On = true
                findViewById<ImageView>(R.id.iv_toggle_2).setImageResource(R.mipmap.os_ic_panel_toggle_on)
                findViewById<TextView>(R.id.tv_name_2).setTextColor(Color.parseColor("#FC892E"))
            }else{
                this.panel2On = false
                findViewById<ImageView>(R.id.iv_toggle_2).setImageResource(R.mipmap.os_ic_panel_toggle_off)
                findViewById<TextView>(R.id.tv_name_2).setTextColor(Color.parseColor("#FFFFFF"))
            }
        }else if (it.key == "3"){
            if (it.value as Boolean){
                this.panel3On = true
                findViewById<ImageView>(R.id.iv_toggle_3).setImageResource(R.mipmap.os_ic_panel_toggle_on)
                findViewById<TextView>(R.id.tv_name_3).setTextColor(Color.parseColor("#FC892E"))
            }else{
                this.panel3On = false
                findViewById<ImageView>(R.id.iv_toggle_3).setImageResource(R.mipmap.os_ic_panel_toggle_off)
                findViewById<TextView>(R.id.tv_name_3).setTextColor(Color.parseColor("#FFFFFF"))
            }
        }else if (it.key == "4"){
            if (it.value as Boolean){
                this.panel4On = true
                findViewById<ImageView>(R.id.iv_toggle_4).setImageResource(R.mipmap.os_ic_panel_toggle_on)
                findViewById<TextView>(R.id.tv_name_4).setTextColor(Color.parseColor("#FC892E"))
            }else{
                this.panel4On = false
                findViewById<ImageView>(R.id.iv_toggle_4).setImageResource(R.mipmap.os_ic_panel_toggle_off)
                findViewById<TextView>(R.id.tv_name_4).setTextColor(Color.parseColor("#FFFFFF"))
            }
        }

    }
}
