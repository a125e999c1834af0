/*
 * Shows a three-channel switch panel with three scene buttons for one device, and keeps the panel
 * in step with the device through the home SDK. initData reads the device id from the intent,
 * registers with EventBus and wires every click target. initView then loads the channel names,
 * seeds the toggle images from cached data points and registers this activity as the device
 * listener. Live updates arrive through onDpUpdate, scene bindings are reloaded by loadSceneNames,
 * and onDestroy releases the listeners and the device instance that initData and initView set up.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.InputDialog
import com.pririren.component.main.utils.ToastUtils2
import com.pririren.component.main.utils.ToastUtils3
import com.tuya.smart.android.device.bean.SchemaBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaDevice

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

/**
 * Implements IDevListener so the device instance created in initView can push data-point changes
 * straight into the toggle images and flags.
 */
class PririrenPanelActivity : BaseActivity(), IDevListener {
    /**
     * Last known on/off state of data points 19, 20 and 21. These flags are written only by
     * initView and onDpUpdate, and the toggle listeners read them to decide which value to send.
     */
    private var toggle1On: Boolean = false
    private var toggle2On: Boolean = false
    private var toggle3On: Boolean = false

    /**
     * Set in initData from the "devId" extra. Every SDK request and every bundle uses it, so
     * nothing may touch it before initData runs.
     */
    private lateinit var deviceId: String
    private lateinit var proId: String
    /**
     * Created and registered in initView and destroyed in onDestroy, so the toggle listeners only
     * work after initView.
     */
    private lateinit var tyDevice: ITuyaDevice

    private val sceneSchemas = mutableListOf<SchemaBean>()

    override fun getLayoutId(): Int {
        return R.layout.os_activity_pririren_panel
    }

    /**
     * Must run before initView, because initView reads the lateinit deviceId assigned here.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })

        deviceId = intent.getStringExtra("devId")
        proId = intent.getStringExtra("proId")
        // Copies the values of the cached schema map for this device into sceneSchemas.
        val schema = TuyaHomeSdk.getDataInstance().getSchema(deviceId)!!
        for(value in schema.values) {
            sceneSchemas.add(value)
        }
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        val schema1 = deviceBean?.schema
        // The three rows toggle channels 19 to 21, the three lights trigger the bound scenes, and
        // the name labels either rename a channel or open scene selection.
        findViewById<FrameLayout>(R.id.fl_1).setOnClickListener(Toggle1Listener())
        findViewById<FrameLayout>(R.id.fl_2).setOnClickListener(Toggle2Listener())
        findViewById<FrameLayout>(R.id.fl_3).setOnClickListener(Toggle3Listener())
        findViewById<ImageView>(R.id.iv_light_4).setOnClickListener(TriggerScene1Listener())
        findViewById<ImageView>(R.id.iv_light_5).setOnClickListener(TriggerScene2Listener())
        findViewById<ImageView>(R.id.iv_light_6).setOnClickListener(TriggerScene3Listener())

        findViewById<TextView>(R.id.tv_name_1).setOnClickListener(Rename1Listener())
        findViewById<TextView>(R.id.tv_name_2).setOnClickListener(Rename2Listener())
        findViewById<TextView>(R.id.tv_name_3).setOnClickListener(Rename3Listener())
        findViewById<TextView>(R.id.tv_name_4).setOnClickListener(SelectScene1Listener())
        findViewById<TextView>(R.id.tv_name_5).setOnClickListener(SelectScene2Listener())
        findViewById<TextView>(R.id.tv_name_6).setOnClickListener(SelectScene3Listener())

        findViewById<ImageView>(R.id.iv_edit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val bundle = Bundle()
                // Device actions are requested before the detail screen opens and are cleared
                // again in onDestroy and by each scene-selection listener.
                ActivityHelper.getInstance().requestDeviceActions(this@PririrenPanelActivity)
                bundle.putString("devId", deviceId)
                bundle.putString("proId", proId)
                // Request code 200 is the value onActivityResult checks to refresh the title after
                // a possible rename.
                launchForResult(DeviceDetailActivity::class.java, bundle, 200)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for any result code, because refreshTitle only re-reads the cached device bean and
        // shows its current name.
        if(requestCode == 200) {
            refreshTitle()
        }
    }

    override fun initView() {
        // The title comes from the cached device bean, so no request is needed here.
        refreshTitle()

        tyDevice = TuyaHomeSdk.newDeviceInstance(deviceId)
        tyDevice.registerDevListener(this)

        // Both the gateway id and the device id are set to deviceId for this request.
        val map = HashMap<String, Any>()
        map["gwId"] = deviceId
        map["devId"] = deviceId

        // Fetches the device's data-point list, which carries a display name for each point, as a
        // JSON array string.
        TuyaHomeSdk.getRequestInstance().requestWithApiName(
            "s.m.dev.dp.get", "2.0", map, String::class.java, object : ITuyaDataCallback<String> {
                override fun onSuccess(s: String?) {
                    val jsonArray = JSONArray(s)
                    // Entries 3 to 5 hold the names of the three switch channels
                    findViewById<TextView>(R.id.tv_name_1).text = (jsonArray.get(3) as org.json.JSONObject).optString("name")
                    findViewById<TextView>(R.id.tv_name_2).text = (jsonArray.get(4) as org.json.JSONObject).optString("name")
                    findViewById<TextView>(R.id.tv_name_3).text = (jsonArray.get(5) as org.json.JSONObject).optString("name")

                    // Chained inside onSuccess, so scene names load only after the channel names
                    // succeed and never in parallel with them.
                    loadSceneNames()
                }

                // On failure the channel labels keep their layout text and loadSceneNames is not
                // called.
                override fun onError(errorCode: String?, errorMessage: String?) {
                    ToastUtils2.show(this@PririrenPanelActivity, errorMessage.toString())
                }
            })

        // Seeds the toggles from the device's cached data points, so the panel shows a state
        // before any live update arrives.
        val devRespBean = TuyaHomeSdk.getDataInstance().getDevRespBean(deviceId)
        val dps = devRespBean?.dps!!
        // Data points 19, 20 and 21 drive the three toggles
        for(entry in dps.entries) {
            // For example, a cached {"19": true, "20": false} sets toggle1On to true with the on
            // image and toggle2On to false with the off image, and leaves toggle 3 untouched. A
            // key whose value is not a Boolean fails the cast.
            if(entry.key == "19") {
                val b = entry.value as Boolean
                if(b) {
                    toggle1On = true
                    findViewById<ImageView>(R.id.iv_toggle_1).setImageResource(R.mipmap.os_icon_scene_panel_on)
                } else {
                    toggle1On = false
                    findViewById<ImageView>(R.id.iv_toggle_1).setImageResource(R.mipmap.os_icon_scene_panel_off)
                }
            } else if(entry.key == "20") {
                val b = entry.value as Boolean
                if(b) {
                    toggle2On = true
                    findViewById<ImageView>(R.id.iv_toggle_2).setImageResource(R.mipmap.os_icon_scene_panel_on)
                } else {
                    toggle2On = false
                    findViewById<ImageView>(R.id.iv_toggle_2).setImageResource(R.mipmap.os_icon_scene_panel_off)
                }
            } else if(entry.key == "21") {
                val b = entry.value as Boolean
                if(b) {
                    toggle3On = true
                    findViewById<ImageView>(R.id.iv_toggle_3).setImageResource(R.mipmap.os_icon_scene_panel_on)
                } else {
                    toggle3On = false
                    findViewById<ImageView>(R.id.iv_toggle_3).setImageResource(R.mipmap.os_icon_scene_panel_off)
                }
            }
        }
    }

    /**
     * Queries the rules bound to this device's buttons and fills rows 4 to 6 with each rule's name
     * and id. It runs after the channel names load and again whenever a MessageEvent2 with send 15
     * arrives.
     */
    private fun loadSceneNames() {
        val map = HashMap<String, Any?>()
        // Defaults for slots with no bound rule: a fixed placeholder name and the id "0", which
        // the trigger and select listeners then read back from tv_code_4 to tv_code_6.
        val sceneNames = arrayOf("场景1", "场景2", "场景3")
        val sceneIds = arrayOf("0", "0", "0")
        map["devId"] = deviceId
        TuyaHomeSdk.getRequestInstance().requestWithApiName(
            "tuya.m.linkage.rule.bind.wifi.query",
            "1.0",
            map,
            String::class.java,
            object : ITuyaDataCallback<String> {

                override fun onSuccess(result: String) {
                    val jsonArray = JSONArray(result)
                    // Buttons 1 to 3 fill the scene slots shown in rows 4 to 6
                    for(i in 4..6) {
                        // Every entry is scanned for each slot, so if two entries share a btnId,
                        // the later one in the array wins.
                        for(j in 0 until jsonArray.length()) {
                            // For example, i = 5 looks for btnId "2" and writes index 1, which
                            // ends up in tv_name_5 and tv_code_5.
                            if(jsonArray.optJSONObject(j).optString("btnId") == (i - 3).toString()) {
                                sceneNames[i - 4] = jsonArray.optJSONObject(j).optString("ruleName")
                                sceneIds[i - 4] = jsonArray.optJSONObject(j).optString("ruleId")
                            }
                        }
                    }

                    // The rule id is stored in a TextView, so the trigger and select listeners
                    // read it from the view rather than from a field.
                    findViewById<TextView>(R.id.tv_name_4).text = sceneNames[0]
                    findViewById<TextView>(R.id.tv_code_4).text = sceneIds[0]
                    findViewById<TextView>(R.id.tv_name_5).text = sceneNames[1]
                    findViewById<TextView>(R.id.tv_code_5).text = sceneIds[1]
                    findViewById<TextView>(R.id.tv_name_6).text = sceneNames[2]
                    findViewById<TextView>(R.id.tv_code_6).text = sceneIds[2]
                }

                // Errors are shown as a toast, and rows 4 to 6 keep whatever text they showed before.
                override fun onError(errorCode: String?, errorMessage: String?) {
                    ToastUtils2.show(this@PririrenPanelActivity, errorMessage.toString())
                }
            })
    }

    /**
     * Reads the name from the cached device bean. A null bean sets the title text to null.
     */
    private fun refreshTitle() {
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        findViewById<TextView>(R.id.tv_title).text = deviceBean?.name
    }
    override fun handleIntent(intent: Intent) {
    }

    /**
     * Undoes the registrations made in initData and initView. The device listener must be
     * unregistered before the device instance is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        tyDevice.unRegisterDevListener()
        tyDevice.onDestroy()
        EventBus.getDefault().unregister(this)
        ActivityHelper.getInstance().clearDeviceActions(this)
    }

    /**
     * Called by the device instance with a JSON object of changed data points. Only the keys
     * present are updated, so a report that has only "20" leaves toggles 1 and 3 as they were.
     */
    override fun onDpUpdate(devId: String?, dpStr: String?) {
        val obj = JSONObject.parseObject(dpStr)
        for(entry in obj.entries) {
            if(entry.key == "19") {
                // The payload is parsed with fastjson, and the value must be a Boolean for the
                // cast to pass.
                val b = entry.value as Boolean
                if(b) {
                    toggle1On = true
                    findViewById<ImageView>(R.id.iv_toggle_1).setImageResource(R.mipmap.os_icon_scene_panel_on)
                } else {
                    toggle1On = false
                    findViewById<ImageView>(R.id.iv_toggle_1).setImageResource(R.mipmap.os_icon_scene_panel_off)
                }
            } else if(entry.key == "20") {
                val b = entry.value as Boolean
                if(b) {
                    toggle2On = true
                    findViewById<ImageView>(R.id.iv_toggle_2).setImageResource(R.mipmap.os_icon_scene_panel_on)
                } else {
                    toggle2On = false
                    findViewById<ImageView>(R.id.iv_toggle_2).setImageResource(R.mipmap.os_icon_scene_panel_off)
                }
            } else if(entry.key == "21") {
                val b = entry.value as Boolean
                if(b) {
                    toggle3On = true
                    findViewById<ImageView>(R.id.iv_toggle_3).setImageResource(R.mipmap.os_icon_scene_panel_on)
                } else {
                    toggle3On = false
                    findViewById<ImageView>(R.id.iv_toggle_3).setImageResource(R.mipmap.os_icon_scene_panel_off)
                }
            }
        }
    }

    /**
     * Online, info, network and removal events are not reflected on this panel.
     */
    override fun onStatusChanged(devId: String?, online: Boolean) {
    }

    override fun onDevInfoUpdate(devId: String?) {
    }

    override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
    }

    override fun onRemoved(devId: String?) {
    }

    /**
     * Writes the new name into the matching channel label only after the server accepts it, so the
     * label always shows a saved name. Any dpId other than 19, 20 or 21 changes nothing.
     */
    class NameUpdateCallback(private val activity: PririrenPanelActivity, private val dpId: String, private val name: String) : ITuyaDataCallback<String> {
        override fun onSuccess(result: String?) {
            when(dpId) {
                "19" -> {
                    activity.findViewById<TextView>(R.id.tv_name_1).text = name
                }
                "20" -> {
                    activity.findViewById<TextView>(R.id.tv_name_2).text = name
                }
                "21" -> {
                    activity.findViewById<TextView>(R.id.tv_name_3).text = name
                }
            }
        }

        override fun onError(errorCode: String?, errorMessage: String?) {
            ToastUtils2.show(activity, errorMessage.toString())
        }

    }

    /**
     * Success does nothing because the new state arrives afterwards through onDpUpdate, which
     * flips the flag and image. Errors are shown as a toast.
     */
    private inner class Toggle1ResultCallback : IResultCallback {
        override fun onSuccess() {
        }

        override fun onError(code: String, error: String) {
            ToastUtils2.show(this@PririrenPanelActivity, error)
        }
    }

    /**
     * Sends the opposite of the last known state. For example, with toggle1On false it publishes
     * {"19":true}. The flag does not change until the device reports back, so a second tap before
     * that sends the same value again.
     */
    private inner class Toggle1Listener : View.OnClickListener {
        override fun onClick(v: View) {
            val map = HashMap<String, Any>()
            map["19"] = !toggle1On
            tyDevice.publishDps(JSON.toJSONString(map), Toggle1ResultCallback())
        }
    }

    private inner class Toggle2ResultCallback : IResultCallback {
        override fun onSuccess() {
        }

        override fun onError(code: String, error: String) {
            ToastUtils2.show(this@PririrenPanelActivity, error)
        }
    }

    /**
     * Same as Toggle1Listener, but for data point 20.
     */
    private inner class Toggle2Listener : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            val map = HashMap<String, Any>()
            map["20"] = !toggle2On
            tyDevice.publishDps(JSON.toJSONString(map), Toggle2ResultCallback())
        }
    }

    private inner class Toggle3ResultCallback : IResultCallback {
        override fun onSuccess() {
        }

        override fun onError(code: String, error: String) {
            ToastUtils2.show(this@PririrenPanelActivity, error)
        }
    }

    /**
     * Same as Toggle1Listener, but for data point 21.
     */
    private inner class Toggle3Listener : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            val map = HashMap<String, Any>()
            map["21"] = !toggle3On
            tyDevice.publishDps(JSON.toJSONString(map), Toggle3ResultCallback())
        }
    }

    /**
     * An empty input only shows a toast. Any other text is sent as the new name of data point 19.
     */
    private inner class Rename1InputCallback : InputDialog.InputCallback {
        override fun onInput(content: String) {
            if(content.isEmpty()) {
                ToastUtils3.show("不能为空")
            } else {
                updateDpName(this@PririrenPanelActivity, "19", content)
            }
        }

    }

    /**
     * Opens the input dialog prefilled with the label's current text.
     */
    private inner class Rename1Listener : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            val name1 = findViewById<TextView>(R.id.tv_name_1).text.toString()
            InputDialog.show(
                this@PririrenPanelActivity, "修改名称",
                name1,
                getString(R.string.os_sure),
                Rename1InputCallback()
            )
    }
    }

    /**
     * Same rule as Rename1InputCallback, but for data point 20.
     */
    private inner class Rename2InputCallback : InputDialog.InputCallback {
        override fun onInput(content: String) {
            if(content.isEmpty()) {
                ToastUtils3.show("不能为空")
            } else {
                updateDpName(this@PririrenPanelActivity, "20", content)
            }
        }

    }

    private inner class Rename2Listener : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            val name1 = findViewById<TextView>(R.id.tv_name_2).text.toString()
            InputDialog.show(
                this@PririrenPanelActivity, "修改名称",
                name1,
                getString(R.string.os_sure),
                Rename2InputCallback()
            )
        }
    }

    /**
     * Same rule as Rename1InputCallback, but for data point 21.
     */
    private inner class Rename3InputCallback : InputDialog.InputCallback {
        override fun onInput(content: String) {
            if(content.isEmpty()) {
                ToastUtils3.show("不能为空")
            } else {
                updateDpName(this@PririrenPanelActivity, "21", content)
            }
        }

    }

    private inner class Rename3Listener : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            val name1 = findViewById<TextView>(R.id.tv_name_3).text.toString()
            InputDialog.show(
                this@PririrenPanelActivity, "修改名称",
                name1,
                getString(R.string.os_sure),
                Rename3InputCallback()
            )
        }
    }

    /**
     * Opens scene selection for button 1, passing the rule id currently shown in tv_code_4 as the
     * scene id. That id is "0" when no rule is bound.
     */
    private inner class SelectScene1Listener : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            // Clears the device actions that the edit button may have requested before opening
            // scene selection.
            ActivityHelper.getInstance().clearDeviceActions(this@PririrenPanelActivity)

            val bundle = Bundle()
            bundle.putString("devId", deviceId)
            // For every slot the button id and dpId carry the same number: 1, 2 or 3.
            bundle.putString("btnId", "1")
            bundle.putString("dpId", "1")
            bundle.putString("sceneId", findViewById<TextView>(R.id.tv_code_4).text.toString())
            launchActivity(PanelSelectSceneActivity::class.java, bundle)
        }
    }

    private inner class SelectScene2Listener : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            ActivityHelper.getInstance().clearDeviceActions(this@PririrenPanelActivity)
            val bundle = Bundle()
            bundle.putString("devId", deviceId)
            bundle.putString("btnId", "2")
            bundle.putString("dpId", "2")
            bundle.putString("sceneId", findViewById<TextView>(R.id.tv_code_5).text.toString())
            launchActivity(PanelSelectSceneActivity::class.java, bundle)
        }
    }

    private inner class SelectScene3Listener : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            ActivityHelper.getInstance().clearDeviceActions(this@PririrenPanelActivity)
            val bundle = Bundle()
            bundle.putString("devId", deviceId)
            bundle.putString("btnId", "3")
            bundle.putString("dpId", "3")
            bundle.putString("sceneId", findViewById<TextView>(R.id.tv_code_6).text.toString())
            launchActivity(PanelSelectSceneActivity::class.java, bundle)
        }
    }

    /**
     * A nested class that is not inner, so it keeps its own activity reference and only uses it to
     * show an error toast.
     */
    private class RuleTriggerCallback(private val activity: PririrenPanelActivity) : ITuyaDataCallback<String> {
        override fun onSuccess(result: String) {
        }

        override fun onError(errorCode: String?, errorMessage: String) {
            ToastUtils2.show(activity, errorMessage)
        }
    }

    companion object {
        /**
         * Asks the server to run the rule with the given id. Nothing happens on success, and a
         * failure shows a toast.
         */
        private fun triggerRule(activity: PririrenPanelActivity,
                                ruleId: String) {
            val map = HashMap<String, Any?>()
            map["ruleId"] = ruleId
            TuyaHomeSdk.getRequestInstance().requestWithApiName(
                "tuya.m.linkage.rule.trigger", "1.0",
                map, String::class.java, RuleTriggerCallback(activity)
            )
        }

        /**
         * Sends a rename for one data point of this device. The label is only updated through
         * NameUpdateCallback once the server succeeds.
         */
        private fun updateDpName(activity: PririrenPanelActivity, dpId: String, name: String) {
            val map = java.util.HashMap<String, Any?>()
            // Both the gateway id and the device id are this activity's deviceId, as in the
            // data-point query in initView.
            map["gwId"] = activity.deviceId
            map["devId"] = activity.deviceId
            map["dpId"] = dpId
            map["name"] = name
            TuyaHomeSdk.getRequestInstance().requestWithApiName(
                "s.m.dev.dp.name.update",
                "1.0",
                map,
                String::class.java,
                NameUpdateCallback(
                    activity,
                    dpId,
                    name
                )
            )
        }
    }

    /**
     * Triggers the rule whose id is currently shown in tv_code_4. Scene buttons 2 and 3 below read
     * tv_code_5 and tv_code_6 in the same way.
     */
    private inner class TriggerScene1Listener : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            triggerRule(this@PririrenPanelActivity, findViewById<TextView>(R.id.tv_code_4).text.toString())
        }
    }

    private inner class TriggerScene2Listener : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            triggerRule(this@PririrenPanelActivity, findViewById<TextView>(R.id.tv_code_5).text.toString())
        }
    }

    private inner class TriggerScene3Listener : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View) {
            triggerRule(this@PririrenPanelActivity, findViewById<TextView>(R.id.tv_code_6).text.toString())
        }
    }

    /**
     * Delivered on the main thread, so loadSceneNames can start its request and later update views
     * from its callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: MessageEvent2) {
        // Only a send value of 15 reloads the scene bindings. Every other value is ignored.
        when(event.send) {
            15 -> {
                loadSceneNames()
            }
        }
    }
}
