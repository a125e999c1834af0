/*
 * Runs a three-channel switch panel through the Tuya SDK, using the device id passed in the
 * intent. From that id it opens a device handle, reads cached data-point states and fetches the
 * name of each channel from the cloud. Tapping a toggle image publishes the opposite of the last
 * known state. The on/off flags and images change only when state arrives, either from the cached
 * device bean or from onDpUpdate, and both paths go through updateDpState. Long-pressing a channel
 * name opens an input dialog and sends the entered text as a rename request, and RenameCallback
 * writes it to the label on success. initView needs the deviceId that initData sets, and onDestroy
 * releases the listener and the device handle.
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
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaDevice

import org.json.JSONArray

/**
 * 三路开关面板
 */
class ThreeToggleActivity : BaseActivity(), IDevListener {

    /**
     * Device handle created in initView from deviceId. Listener registration and every publish go
     * through it, so it must exist before any toggle is tapped.
     */
    private lateinit var tyDevice: ITuyaDevice

    /**
     * Last reported state of each channel, written only by updateDpState. The click listeners read
     * these flags to choose the value to send.
     */
    private var toggle1On = false
    private var toggle2On = false
    private var toggle3On = false

    /**
     * Both come from the launching intent's extras and are passed unchanged to the detail screen.
     * deviceId also keys every SDK and cloud call.
     */
    private lateinit var deviceId: String
    private lateinit var proId: String

    override fun getLayoutId(): Int = R.layout.os_activity_pririren_three_panel

    override fun initData() {

        // 返回
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        StatusBarUtils2.applyTo(this)
        // These must be assigned before initView runs, because initView reads deviceId for the
        // title, the device handle and the requests.
        deviceId = intent.getStringExtra("devId")
        proId = intent.getStringExtra("proId")
        // 跳转 DeviceDetailActivity
        findViewById<ImageView>(R.id.iv_edit).setOnClickListener(EditClickListener())

        // 开关点击
        findViewById<ImageView>(R.id.iv_toggle_1).setOnClickListener(Toggle1ClickListener())
        findViewById<ImageView>(R.id.iv_toggle_2).setOnClickListener(Toggle2ClickListener())
        findViewById<ImageView>(R.id.iv_toggle_3).setOnClickListener(Toggle3ClickListener())


        // 名字长按
        findViewById<TextView>(R.id.tv_name_1).setOnLongClickListener(Name1LongClickListener())
        findViewById<TextView>(R.id.tv_name_2).setOnLongClickListener(Name2LongClickListener())
        findViewById<TextView>(R.id.tv_name_3).setOnLongClickListener(Name3LongClickListener())
    }

    private inner class EditClickListener : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View?) {
            val bundle = Bundle()
            // The stack is reset to hold just this activity before the detail screen opens, and
            // onDestroy clears it again.
            ActivityHelper.clearStack()
            ActivityHelper.push(this@ThreeToggleActivity)
            bundle.putString("devId", deviceId)
            bundle.putString("proId", proId)


            // Request code 200 is the value onActivityResult checks, so the title is re-read from
            // the SDK cache when this screen returns.
            launchForResult(
                com.pririren.component.main.ui.activity.DeviceDetailActivity::class.java,
                bundle, 200
            )
        }
    }

    private inner class Toggle1ClickListener : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View?) {
            // Sends the inverse of the stored flag: with toggle1On false the payload is {"1":
            // true}. The flag itself stays unchanged until the device reports the new value back.
            publishDp("{\"1\": ${!toggle1On}}")
        }
    }

    private inner class Toggle2ClickListener : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View?) {
            // Same pattern as channel 1, but keyed by data point 2 and its own flag.
            publishDp("{\"2\": ${!toggle2On}}")
        }
    }

    private inner class Toggle3ClickListener : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View?) {
            // Same pattern again for data point 3.
            publishDp("{\"3\": ${!toggle3On}}")
        }
    }

    private inner class Name1LongClickListener : android.view.View.OnLongClickListener {
        override fun onLongClick(v: android.view.View?): Boolean {
            // The current label text pre-fills the dialog, so the user edits the existing name.
            val name = findViewById<TextView>(R.id.tv_name_1).text.toString()
            InputDialog.show(
                this@ThreeToggleActivity,
                "修改名称",
                name,
                getString(R.string.os_sure),
                object : InputDialog.InputCallback {
                    override fun onInputConfirmed(text: String) {
                        // Empty input is rejected with a toast and no request is sent. Any other
                        // text, including whitespace only, goes to updateDpName.
                        if (text.isEmpty()) {
                            ToastUtils3.show("不能为空")
                            return
                        }
                        updateDpName("1", text)
                    }
                }
            )
            // Returning true consumes the long press, so no click is delivered on top of it.
            return true
        }
    }

    private inner class Name2LongClickListener : android.view.View.OnLongClickListener {
        override fun onLongClick(v: android.view.View?): Boolean {
            val name = findViewById<TextView>(R.id.tv_name_2).text.toString()
            InputDialog.show(
                this@ThreeToggleActivity,
                "修改名称",
                name,
                getString(R.string.os_sure),
                object : InputDialog.InputCallback {
                    override fun onInputConfirmed(text: String) {
                        if (text.isEmpty()) {
                            ToastUtils3.show("不能为空")
                            return
                        }
                        updateDpName("2", text)
                    }
                }
            )
            return true
        }
    }

    private inner class Name3LongClickListener : android.view.View.OnLongClickListener {
        override fun onLongClick(v: android.view.View?): Boolean {
            val name = findViewById<TextView>(R.id.tv_name_3).text.toString()
            InputDialog.show(
                this@ThreeToggleActivity,
                "修改名称",
                name,
                getString(R.string.os_sure),
                object : InputDialog.InputCallback {
                    override fun onInputConfirmed(text: String) {
                        if (text.isEmpty()) {
                            ToastUtils3.show("不能为空")
                            return
                        }
                        updateDpName("3", text)
                    }
                }
            )
            return true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the detail screen's request code triggers a refresh, and it runs whatever
        // resultCode comes back.
        if (requestCode == 200 ) {
            refreshTitle() // 回来立刻刷新名字
        }
    }

    override fun initView() {
        refreshTitle()
        // The listener is registered right after the handle is created so onDpUpdate starts
        // receiving reports. It is unregistered in onDestroy.
        tyDevice = TuyaHomeSdk.newDeviceInstance(deviceId)
        tyDevice.registerDevListener(this)

        TuyaHomeSdk.getDataInstance().getSchema(deviceId)
        // The data-point query sets both gwId and devId to the same device id.
        var map: HashMap<String, Any> = HashMap<String, Any>()
        map.put("gwId", deviceId)
        run {
            map.put("devId", deviceId)
            run {
                // The response is parsed as an array whose entries 0, 1 and 2 supply the names for
                // labels 1, 2 and 3, in that order.
                TuyaHomeSdk.getRequestInstance().requestWithApiName(
                    "s.m.dev.dp.get",
                    "2.0",
                    map,
                    String::class.java,
                    object : ITuyaDataCallback<String> {
                        override fun onSuccess(result: String?) {
                            val jsonArray = JSONArray(result)
                            // A missing or empty name leaves the label as laid out, so only
                            // non-empty cloud names replace it.
                            if ((jsonArray.get(0) as org.json.JSONObject).optString("name")
                                    .isNotEmpty()
                            ) {
                                findViewById<TextView>(R.id.tv_name_1).text =
                                    (jsonArray.get(0) as org.json.JSONObject).optString("name")

                            }
                            if ((jsonArray.get(1) as org.json.JSONObject).optString("name")
                                    .isNotEmpty()
                            ) {
                                findViewById<TextView>(R.id.tv_name_2).text =
                                    (jsonArray.get(1) as org.json.JSONObject).optString("name")

                            }
                            if ((jsonArray.get(2) as org.json.JSONObject).optString("name")
                                    .isNotEmpty()
                            ) {
                                findViewById<TextView>(R.id.tv_name_3).text =
                                    (jsonArray.get(2) as org.json.JSONObject).optString("name")

                            }
                        }

                        override fun onError(errorCode: String?, errorMsg: String?) {
                            // Errors show only as a toast, and the labels keep their current text.
                            ToastUtils2.show(this@ThreeToggleActivity, errorMsg.toString())
                        }
                    })
            }
        }

        // Cached data-point values set the toggles straight away, so the panel shows state before
        // any live report arrives. A null bean leaves all three flags false.
        val devBean = TuyaHomeSdk.getDataInstance().getDevRespBean(deviceId)
        devBean?.dps?.forEach {
            updateDpState(it)
        }
    }

    override fun onDpUpdate(devId: String?, json: String?) {
        // Each key/value of the reported JSON object goes through the same updater as the cached
        // state; for example, {"2": false} turns channel 2 off.
        JSONObject.parseObject(json).forEach {
            updateDpState(it)
        }
    }

    private fun updateDpState(item: Map.Entry<String, Any>) {
        // Only keys 1 to 3 are handled, and other data points pass through the when untouched.
        // Values for those keys are cast to Boolean.
        when (item.key) {
            "1" -> {
                // The on branch sets the flag, the on icon and the highlight color for the name.
                // The off branch restores the off icon and white text.
                if (item.value as Boolean) {
                    toggle1On = true
                    findViewById<ImageView>(R.id.iv_toggle_1)
                        .setImageResource(R.mipmap.os_ic_panel_toggle_on)
                    findViewById<TextView>(R.id.tv_name_1).setTextColor(Color.parseColor("#FC892E"))

                } else {
                    findViewById<ImageView>(R.id.iv_toggle_1)
                        .setImageResource(R.mipmap.os_ic_panel_toggle_off)
                    toggle1On = false
                    findViewById<TextView>(R.id.tv_name_1).setTextColor(Color.parseColor("#FFFFFF"))
                }
            }

            "2" -> {
                if (item.value as Boolean) {
                    toggle2On = true
                    findViewById<ImageView>(R.id.iv_toggle_2)
                        .setImageResource(R.mipmap.os_ic_panel_toggle_on)
                    findViewById<TextView>(R.id.tv_name_2).setTextColor(Color.parseColor("#FC892E"))
                } else {
                    findViewById<ImageView>(R.id.iv_toggle_2)
                        .setImageResource(R.mipmap.os_ic_panel_toggle_off)
                    toggle2On = false
                    findViewById<TextView>(R.id.tv_name_2).setTextColor(Color.parseColor("#FFFFFF"))
                }
            }

            "3" -> {
                if (item.value as Boolean) {
                    toggle3On = true
                    findViewById<ImageView>(R.id.iv_toggle_3)
                        .setImageResource(R.mipmap.os_ic_panel_toggle_on)
                    findViewById<TextView>(R.id.tv_name_3).setTextColor(Color.parseColor("#FC892E"))
                } else {
                    findViewById<ImageView>(R.id.iv_toggle_3)
                        .setImageResource(R.mipmap.os_ic_panel_toggle_off)
                    toggle3On = false
                    findViewById<TextView>(R.id.tv_name_3).setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
        }
    }

    // 发送 DP
    private fun publishDp(dps: String) {
        // PublishCallback ignores both outcomes, so a failed publish leaves the panel unchanged
        // and shows no message.
        tyDevice.publishDps(dps, PublishCallback())
    }

    class PublishCallback : IResultCallback {
        override fun onError(code: String?, error: String?) {
        }

        override fun onSuccess() {
        }
    }

    private fun refreshTitle() {
        // A null bean sets a null title, which leaves the title text empty.
        val bean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        findViewById<TextView>(R.id.tv_title).text = bean?.name
    }
    /**
     * Sends the new name for one data point. dpId is the string 1, 2 or 3 from the long-press
     * listeners.
     */
    private fun updateDpName(dpId: String, name: String) {

        val map = HashMap<String, Any>()
        map["gwId"] = deviceId
        map["devId"] = deviceId
        map["dpId"] = dpId
        map["name"] = name

        TuyaHomeSdk.getRequestInstance().requestWithApiName(
            "s.m.dev.dp.name.update",
            "1.0",
            map,
            String::class.java,
            RenameCallback(this, dpId, name)
        )
    }
    /**
     * Holds the activity, the data point id and the requested name so the reply can update the
     * matching label.
     */
    class RenameCallback(
        private val activity: ThreeToggleActivity,
        private val dpId: String,
        private val newName: String
    ) : ITuyaDataCallback<String> {

        override fun onSuccess(result: String?) {
            // The label changes only after the rename request succeeds, and a dpId outside 1 to 3
            // changes nothing.
            when (dpId) {
                "1" -> activity.findViewById<TextView>(R.id.tv_name_1).text = newName
                "2" -> activity.findViewById<TextView>(R.id.tv_name_2).text = newName
                "3" -> activity.findViewById<TextView>(R.id.tv_name_3).text = newName
            }
        }

        override fun onError(errorCode: String?, errorMsg: String?) {
            ToastUtils2.show(activity, errorMsg.toString())
        }
    }

    /**
     * Stops device reports and releases the handle, then clears ActivityHelper's stack and removes
     * this activity from it.
     */
    override fun onDestroy() {
        super.onDestroy()
        tyDevice.unRegisterDevListener()
        tyDevice.onDestroy()
        ActivityHelper.clearStack()
        ActivityHelper. remove(this)
    }

    override fun handleIntent(intent: Intent) {
    }

    /**
     * The panel does not handle the other device events, so online status, network status, info
     * updates and removal leave it unchanged.
     */
    override fun onStatusChanged(devId: String?, online: Boolean) {
    }

    override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
    }

    override fun onDevInfoUpdate(devId: String?) {


    }

    override fun onRemoved(devId: String?) {

    }

}
