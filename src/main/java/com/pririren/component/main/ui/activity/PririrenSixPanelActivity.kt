/*
 * Drives a six-switch panel screen for one device. It reads the device id from the launching
 * intent, shows each switch's on/off state and custom name, and lets the user toggle or rename
 * each switch. Taps go through the Panel*ToggleListener classes, which publish the opposite of the
 * stored panelNOn flag through publishDp. Flags and visuals change only when the device reports
 * back, either from the cached dps in initView or live through onDpUpdate, and both paths lead
 * into applyDpState. Long presses go through Panel*NameListener and its callback into
 * updateDpName, and NameUpdateCallback writes the new label once the server accepts it.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.StatusBarUtils2
import com.pririren.component.main.utils.ToastUtils2
import com.tuya.smart.android.device.bean.SchemaBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import org.json.JSONArray

class PririrenSixPanelActivity : BaseActivity(),IDevListener {
    override fun getLayoutId() = R.layout.os_activity_pririren_six_panel

    /**
     * Device id taken from the "devId" extra and used for every SDK lookup, request parameter and
     * the detail screen. initView reads it, so initData must have assigned it first.
     */
    lateinit var deviceId: String
    /**
     * Read from the "proId" extra and passed on unchanged to DeviceDetailActivity.
     */
    lateinit var proId: String
    /**
     * Filled in initData with every cached schema entry for the device, in the map's iteration
     * order.
     */
    private val schemaList: MutableList<SchemaBean> = ArrayList()
    override fun initData() {
        // The back arrow closes the screen without setting a result.
        findViewById<View>(R.id.iv_back).setOnClickListener {
            finish()
        }
        StatusBarUtils2.setTransparent(this)
        deviceId = intent.getStringExtra("devId")
        proId = intent.getStringExtra("proId")

        val schema = TuyaHomeSdk.getDataInstance().getSchema(deviceId)
        for (mutableEntry in schema!!) {
            schemaList.add(mutableEntry.value)
        }
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        if (deviceBean != null) {
            deviceBean.schema
        }
        // Toggle taps and name long presses each get one small listener class per panel. Each
        // listener holds this activity so it can read its panel flag or call the companion
        // helpers.
        findViewById<View>(R.id.iv_toggle_1).setOnClickListener(Panel1ToggleListener(this))
        findViewById<View>(R.id.iv_toggle_2).setOnClickListener(Panel2ToggleListener(this))
        findViewById<View>(R.id.iv_toggle_3).setOnClickListener(Panel3ToggleListener(this))
        findViewById<View>(R.id.iv_toggle_4).setOnClickListener(Panel4ToggleListener(this))
        findViewById<View>(R.id.iv_toggle_5).setOnClickListener(Panel5ToggleListener(this))
        findViewById<View>(R.id.iv_toggle_6).setOnClickListener(Panel6ToggleListener(this))

        findViewById<View>(R.id.tv_name_1).setOnLongClickListener(Panel1NameListener(this))
        findViewById<View>(R.id.tv_name_2).setOnLongClickListener(Panel2NameListener(this))
        findViewById<View>(R.id.tv_name_3).setOnLongClickListener(Panel3NameListener(this))
        findViewById<View>(R.id.tv_name_4).setOnLongClickListener(Panel4NameListener(this))
        findViewById<View>(R.id.tv_name_5).setOnLongClickListener(Panel5NameListener(this))
        findViewById<View>(R.id.tv_name_6).setOnLongClickListener(Panel6NameListener(this))
        // Opens the device detail screen with request code 200. ActivityHelper is reset and bound
        // to this activity first, and onDestroy performs the matching reset and unbind.
        findViewById<View>(R.id.iv_edit).setOnClickListener {
            val bundle = Bundle()
            ActivityHelper.reset()
            ActivityHelper.bind(this)
            bundle.putString("devId", deviceId)
            bundle.putString("proId", proId)
            launchForResult(
                DeviceDetailActivity::class.java,
                bundle,
                200
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 200 is the one used for DeviceDetailActivity. The title is reloaded from the cached
        // device bean whatever the result code, so a rename made there shows up here.
        if(requestCode==200){
            refreshTitle()
        }
    }

    /**
     * These hold the last on/off state the device reported for panels 1 to 6, and only
     * applyDpState writes them. A toggle tap sends the opposite of the flag, so the flag keeps its
     * old value until the device confirms the change.
     */
    var panel1On:Boolean=false
    var panel2On:Boolean=false
    var panel3On:Boolean=false
    var panel4On:Boolean=false
    var panel5On:Boolean=false
    var panel6On:Boolean=false
    /**
     * Created and registered as the device listener in initView and released in onDestroy. Both
     * publishDp and onDestroy depend on initView having run.
     */
    lateinit var tyDevice: ITuyaDevice
    /**
     * Sets the title, attaches to the device for dp updates, asks the cloud for the switch names
     * and paints the toggles from cached dp values. This way the screen shows a state before any
     * live update arrives.
     */
    override fun initView() {
        refreshTitle()
        tyDevice = TuyaHomeSdk.newDeviceInstance(deviceId)
        tyDevice.registerDevListener(this)
        val param: MutableMap<String, Any> = HashMap()
        // The request names the device as both gateway and device, using the same id for each.
        param["gwId"] = deviceId
        param["devId"] = deviceId
        // Fetch the custom names of the six switches
        TuyaHomeSdk.getRequestInstance().requestWithApiName(
            "s.m.dev.dp.get",
            "2.0",
            param,
            String::class.java,
            object : ITuyaDataCallback<String> {
                // The response is a JSON array whose element i holds the name for switch i+1, and
                // indexes 0 to 5 are all read. A missing or empty name leaves that label as the
                // layout set it. For example, [{"name":"Lamp"},{"name":""},…] sets tv_name_1 to
                // Lamp and leaves tv_name_2 alone.
                override fun onSuccess(o: String?) {
                    val j = JSONArray(o)
                        if ((j.get(0) as org.json.JSONObject).optString("name").isNullOrEmpty()){

                        }else{
                            findViewById<TextView>(R.id.tv_name_1).setText((j.get(0) as org.json.JSONObject).optString("name"))
                        }
                    if ((j.get(1) as org.json.JSONObject).optString("name").isNullOrEmpty()){

                    }else{
                        findViewById<TextView>(R.id.tv_name_2).setText((j.get(1) as org.json.JSONObject).optString("name"))
                    }
                    if ((j.get(2) as org.json.JSONObject).optString("name").isNullOrEmpty()){

                    }else{
                        findViewById<TextView>(R.id.tv_name_3).setText((j.get(2) as org.json.JSONObject).optString("name"))
                    }
                    if ((j.get(3) as org.json.JSONObject).optString("name").isNullOrEmpty()){

                    }else{
                        findViewById<TextView>(R.id.tv_name_4).setText((j.get(3) as org.json.JSONObject).optString("name"))
                    }
                    if ((j.get(4) as org.json.JSONObject).optString("name").isNullOrEmpty()){

                    }else{
                        findViewById<TextView>(R.id.tv_name_5).setText((j.get(4) as org.json.JSONObject).optString("name"))
                    }
                    if ((j.get(5) as org.json.JSONObject).optString("name").isNullOrEmpty()){

                    }else{
                        findViewById<TextView>(R.id.tv_name_6).setText((j.get(5) as org.json.JSONObject).optString("name"))
                    }
                }

                // A failed lookup only shows the error message in a toast, and the labels keep
                // their layout text.
                override fun onError(errorCode: String?, errorMessage: String?) {
                    ToastUtils2.show(
                        this@PririrenSixPanelActivity,
                        errorMessage.toString()
                    )
                }
            })


        // Cached dp values from the SDK seed the toggles. When the device has no cached response,
        // nothing is painted here and the layout defaults remain until onDpUpdate fires.
        val dps = TuyaHomeSdk.getDataInstance().getDevRespBean(deviceId)?.dps
        if (dps != null) {
            for (mutableEntry in dps) {
                applyDpState(mutableEntry)
            }
        }
    }

    /**
     * Live changes arrive as a JSON object string keyed by dp id, for example {"2":false}. Each
     * entry goes through the same applyDpState path as the cached values.
     */
    override fun onDpUpdate(devId: String?, dpStr: String?) {
        val jsonObject = JSONObject.parseObject(dpStr)

        for (mutableEntry in jsonObject) {
            applyDpState(mutableEntry)
        }
    }

    /**
     * Maps dp ids "1" to "6" onto panels 1 to 6 and ignores any other key. The value is cast to
     * Boolean. True sets the flag, the on icon, the accent name color and full opacity on the
     * panel's row. False clears the flag and sets the off icon, white name text and half opacity.
     * For example, the entry "3" to false leaves panel3On false and re_3 at alpha 0.5, so the next
     * tap on toggle 3 sends true.
     */
    private fun applyDpState(mutableEntry: Map.Entry<String, Any?>) {
        if (mutableEntry.key == "1") {
            if (mutableEntry.value as Boolean == true) {
                panel1On = true
                findViewById<ImageView>(R.id.iv_toggle_1).setImageResource(
                    R.mipmap.os_ic_panel_toggle_on
                )
                findViewById<TextView>(R.id.tv_name_1).setTextColor(Color.parseColor("#FC892E"))
                val reTest = findViewById<RelativeLayout>(R.id.re_1)
                reTest.alpha = 1.0f;
            } else {
                panel1On = false
                findViewById<ImageView>(R.id.iv_toggle_1).setImageResource(
                    R.mipmap.os_ic_panel_toggle_off
                )
                findViewById<TextView>(R.id.tv_name_1).setTextColor(Color.parseColor("#FFFFFF"))
                val reTest = findViewById<RelativeLayout>(R.id.re_1)
                reTest.alpha = 0.5f;
            }
        }else if (mutableEntry.key == "2") {
            if (mutableEntry.value as Boolean == true) {
                panel2On = true
                findViewById<ImageView>(R.id.iv_toggle_2).setImageResource(
                    R.mipmap.os_ic_panel_toggle_on
                )
                findViewById<TextView>(R.id.tv_name_2).setTextColor(Color.parseColor("#FC892E"))
                val reTest = findViewById<RelativeLayout>(R.id.re_2)
                reTest.alpha = 1.0f;
            } else {
                panel2On = false
                findViewById<ImageView>(R.id.iv_toggle_2).setImageResource(
                    R.mipmap.os_ic_panel_toggle_off
                )
                findViewById<TextView>(R.id.tv_name_2).setTextColor(Color.parseColor("#FFFFFF"))
                val reTest = findViewById<RelativeLayout>(R.id.re_2)
                reTest.alpha = 0.5f;
            }
        }else if (mutableEntry.key == "3") {
            if (mutableEntry.value as Boolean == true) {
                panel3On = true
                findViewById<ImageView>(R.id.iv_toggle_3).setImageResource(
                    R.mipmap.os_ic_panel_toggle_on
                )
                findViewById<TextView>(R.id.tv_name_3).setTextColor(Color.parseColor("#FC892E"))
                val reTest = findViewById<RelativeLayout>(R.id.re_3)
                reTest.alpha = 1.0f;
            } else {
                panel3On = false
                findViewById<ImageView>(R.id.iv_toggle_3).setImageResource(
                    R.mipmap.os_ic_panel_toggle_off
                )
                findViewById<TextView>(R.id.tv_name_3).setTextColor(Color.parseColor("#FFFFFF"))
                val reTest = findViewById<RelativeLayout>(R.id.re_3)
                reTest.alpha = 0.5f;
            }
        }else if (mutableEntry.key == "4") {
            if (mutableEntry.value as Boolean == true) {
                panel4On = true
                findViewById<ImageView>(R.id.iv_toggle_4).setImageResource(
                    R.mipmap.os_ic_panel_toggle_on
                )
                findViewById<TextView>(R.id.tv_name_4).setTextColor(Color.parseColor("#FC892E"))
                val reTest = findViewById<RelativeLayout>(R.id.re_4)
                reTest.alpha = 1.0f;
            } else {
                panel4On = false
                findViewById<ImageView>(R.id.iv_toggle_4).setImageResource(
                    R.mipmap.os_ic_panel_toggle_off
                )
                findViewById<TextView>(R.id.tv_name_4).setTextColor(Color.parseColor("#FFFFFF"))
                val reTest = findViewById<RelativeLayout>(R.id.re_4)
                reTest.alpha = 0.5f;
            }
        }else if (mutableEntry.key == "5") {
            if (mutableEntry.value as Boolean == true) {
                panel5On = true
                findViewById<ImageView>(R.id.iv_toggle_5).setImageResource(
                    R.mipmap.os_ic_panel_toggle_on
                )
                findViewById<TextView>(R.id.tv_name_5).setTextColor(Color.parseColor("#FC892E"))
                val reTest = findViewById<RelativeLayout>(R.id.re_5)
                reTest.alpha = 1.0f;
            } else {
                panel5On = false
                findViewById<ImageView>(R.id.iv_toggle_5).setImageResource(
                    R.mipmap.os_ic_panel_toggle_off
                )
                findViewById<TextView>(R.id.tv_name_5).setTextColor(Color.parseColor("#FFFFFF"))
                val reTest = findViewById<RelativeLayout>(R.id.re_5)
                reTest.alpha = 0.5f;
            }
        }else if (mutableEntry.key == "6") {
            if (mutableEntry.value as Boolean == true) {
                panel6On = true
                findViewById<ImageView>(R.id.iv_toggle_6).setImageResource(
                    R.mipmap.os_ic_panel_toggle_on
                )
                findViewById<TextView>(R.id.tv_name_6).setTextColor(Color.parseColor("#FC892E"))
                val reTest = findViewById<RelativeLayout>(R.id.re_6)
                reTest.alpha = 1.0f;
            } else {
                panel6On = false
                findViewById<ImageView>(R.id.iv_toggle_6).setImageResource(
                    R.mipmap.os_ic_panel_toggle_off
                )
                findViewById<TextView>(R.id.tv_name_6).setTextColor(Color.parseColor("#FFFFFF"))
                val reTest = findViewById<RelativeLayout>(R.id.re_6)
                reTest.alpha = 0.5f;
            }
        }
    }

    companion object {
        /**
         * Sends a dp JSON string such as {"1": true} to the device. Both outcomes are ignored
         * here, and the screen changes only when the device reports the new value through
         * onDpUpdate.
         */
        fun publishDp(activity: PririrenSixPanelActivity, dp: String) {
            activity.tyDevice.publishDps(dp, object : IResultCallback {
                override fun onError(code: String?, error: String?) {}

                override fun onSuccess() {}
            })
        }

        /**
         * Asks the cloud to rename switch dpId, addressing the device as both gateway and device.
         * NameUpdateCallback changes the visible label only once the request succeeds, and it
         * reports failures as a toast.
         */
        fun updateDpName(activity: PririrenSixPanelActivity, dpId: String, newName: String) {
            val param: MutableMap<String, Any> = HashMap()
            param["gwId"] = activity.deviceId
            param["devId"] = activity.deviceId
            param["dpId"] = dpId
            param["name"] = newName
            TuyaHomeSdk.getRequestInstance().requestWithApiName(
                "s.m.dev.dp.name.update",
                "1.0",
                param,
                String::class.java,
                NameUpdateCallback(activity, dpId, newName)
            )
        }
    }

    /**
     * Shows the cached device name, or an empty title when the SDK has no bean for deviceId.
     */
    private fun refreshTitle() {
        findViewById<TextView>(R.id.tv_title).text =
            TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)?.name
    }

    /**
     * Stops device callbacks before destroying the device instance. It also undoes the
     * ActivityHelper binding made when the detail screen was opened.
     */
    override fun onDestroy() {
        super.onDestroy()
        tyDevice.unRegisterDevListener()
        tyDevice.onDestroy()
        ActivityHelper.reset()
        ActivityHelper.unbind(this)
    }

    /**
     * The remaining overrides are required by BaseActivity and IDevListener but take no action.
     * Online, network, info and removal events leave the panel as it is.
     */
    override fun handleIntent(intent: Intent) {

    }

    override fun onRemoved(devId: String?) {

    }

    override fun onStatusChanged(devId: String?, online: Boolean) {

    }

    override fun onNetworkStatusChanged(devId: String?, status: Boolean) {

    }

    override fun onDevInfoUpdate(devId: String?) {

    }
}
