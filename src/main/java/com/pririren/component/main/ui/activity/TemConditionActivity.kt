/*
 * Runs a climate-control panel for one device through the Tuya home SDK. The device id and product
 * id come from the launching intent, and the device's cached data points are drawn on screen. The
 * activity then registers as the device listener, so every pushed change is also drawn through
 * applyDp. The listener classes in this package read the screen and call sendDps with small JSON
 * objects keyed by data point id. The screen does not change when a command is sent; it changes
 * only when the device reports the new value back through onDpUpdate. initView needs deviceId to
 * be set already, and the device instance it creates is released in onDestroy.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.utils.ActivityHelper
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.ITuyaDevice

/**
 * 温控面板。
 */
class TemConditionActivity : BaseActivity(), IDevListener {

    /**
     * Mirrors data point 1 inverted, so it is true while the device reports power off;
     * PowerToggleListener reads it.
     */
    var powerOff = false
        private set
    /**
     * Comes from the "devId" intent extra; it keys every SDK lookup here and is passed on by
     * EditClickListener.
     */
    lateinit var deviceId: String
        private set
    lateinit var proId: String
        private set
    /**
     * Created in initView and used by sendDps and onDestroy.
     */
    private lateinit var device: ITuyaDevice
    override fun getLayoutId(): Int {
        return R.layout.os_activity_tem_control
    }

    override fun initData() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        deviceId = intent.getStringExtra("devId")
        proId = intent.getStringExtra("proId")
        findViewById<View>(R.id.iv_reduce).setOnClickListener(TemperatureDecreaseListener(this))
        findViewById<View>(R.id.iv_add).setOnClickListener(TemperatureIncreaseListener(this))
        findViewById<View>(R.id.iv_mode).setOnClickListener(ModeClickListener(this))
        findViewById<View>(R.id.iv_speed).setOnClickListener(FanSpeedClickListener(this))
        findViewById<View>(R.id.iv_toggle).setOnClickListener(PowerToggleListener(this))
        findViewById<View>(R.id.iv_edit).setOnClickListener(EditClickListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 200 is the one EditClickListener uses to open the detail screen; the name is
        // re-read from the SDK cache so the title shows any change made there.
        if (requestCode == 200) {
            refreshTitle()
        }
    }

    override fun handleIntent(intent: Intent) {
    }

    override fun initView() {
        refreshTitle()
        device = TuyaHomeSdk.newDeviceInstance(deviceId)
        // Registering before the cached values are applied means pushes that arrive later
        // overwrite what the cache showed.
        device.registerDevListener(this)
        TuyaHomeSdk.getDataInstance().getSchema(deviceId)
        val deviceRespBean = TuyaHomeSdk.getDataInstance().getDevRespBean(deviceId)
        // Draws the last known state straight away, before the device pushes anything; with no
        // cached bean nothing is drawn.
        deviceRespBean?.dps?.forEach {
            applyDp(it)
        }
    }

    /**
     * Keys are data point ids as strings: 1 power, 2 target temperature, 3 room temperature, 4
     * mode, 5 fan speed. Other keys are ignored.
     */
    private fun applyDp(it: Map.Entry<String, Any?>) {
        when (it.key) {
            "1" -> {
                // When power is off, every control except iv_toggle is dimmed to half opacity and
                // disabled, so the power button still works.
                if (it.value as Boolean) {
                    powerOff = false
                    findViewById<ImageView>(R.id.iv_speed).alpha = 1f
                    findViewById<ImageView>(R.id.iv_mode).alpha = 1f
                    findViewById<ImageView>(R.id.iv_add).alpha = 1f
                    findViewById<ImageView>(R.id.iv_reduce).alpha = 1f
                    findViewById<TextView>(R.id.tv_temp).alpha = 1f
                    findViewById<TextView>(R.id.tv_current_temp).alpha = 1f
                    findViewById<ImageView>(R.id.iv).alpha = 1f
                    findViewById<ImageView>(R.id.iv_speed).isEnabled = true
                    findViewById<ImageView>(R.id.iv_mode).isEnabled = true
                    findViewById<ImageView>(R.id.iv_add).isEnabled = true
                    findViewById<ImageView>(R.id.iv_reduce).isEnabled = true
                } else {
                    powerOff = true
                    findViewById<ImageView>(R.id.iv_speed).alpha = .5f
                    findViewById<ImageView>(R.id.iv_mode).alpha = .5f
                    findViewById<ImageView>(R.id.iv_add).alpha = .5f
                    findViewById<ImageView>(R.id.iv_reduce).alpha = .5f
                    findViewById<TextView>(R.id.tv_temp).alpha = .5f
                    findViewById<TextView>(R.id.tv_current_temp).alpha = .5f
                    findViewById<ImageView>(R.id.iv).alpha = .5f
                    findViewById<ImageView>(R.id.iv_speed).isEnabled = false
                    findViewById<ImageView>(R.id.iv_mode).isEnabled = false
                    findViewById<ImageView>(R.id.iv_add).isEnabled = false
                    findViewById<ImageView>(R.id.iv_reduce).isEnabled = false
                }
            }
            "2" -> {
                // Temperatures arrive in tenths of a degree, so 245 is shown as "24.5"; the
                // temperature listeners parse this text back.
                findViewById<TextView>(R.id.tv_temp).text = ((it.value as Int) / 10f).toString()
            }
            "3" -> {
                findViewById<TextView>(R.id.tv_current_temp).text = "当前室温：${(it.value as Int) / 10f}℃"
            }
            "4" -> {
                // A value that is not a String returns from applyDp; an unknown mode string leaves
                // the label as it was.
                when (it.value as? String ?: return) {
                    "heat" -> {
                        findViewById<TextView>(R.id.tv_mode).text = "制热"
                    }
                    "cold" -> {
                        findViewById<TextView>(R.id.tv_mode).text = "制冷"
                    }
                    "auto" -> {
                        findViewById<TextView>(R.id.tv_mode).text = "自动"
                    }
                    "dry" -> {
                        findViewById<TextView>(R.id.tv_mode).text = "除湿"
                    }
                    "fan" -> {
                        findViewById<TextView>(R.id.tv_mode).text = "吹风"
                    }
                }
            }
            "5" -> {
                // Same rule as the mode: a value that is not a String returns, and an unknown
                // speed keeps the old label.
                when (it.value as? String ?: return) {
                    "auto" -> {
                        findViewById<TextView>(R.id.tv_speed).text = "自动"
                    }
                    "high" -> {
                        findViewById<TextView>(R.id.tv_speed).text = "高"
                    }
                    "middle" -> {
                        findViewById<TextView>(R.id.tv_speed).text = "中"
                    }
                    "low" -> {
                        findViewById<TextView>(R.id.tv_speed).text = "低"
                    }
                }
            }
        }
    }

    private fun refreshTitle() {
        val bean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        findViewById<TextView>(R.id.tv_title).text = bean?.name
    }

    /**
     * The dps text must be a JSON object, such as {"2": 240}; success and failure of the publish
     * are both ignored.
     */
    fun sendDps(dps: String) {
        device.publishDps(dps, EmptyResultCallback())
    }

    override fun onDpUpdate(devId: String?, dpStr: String?) {
        // Each entry of the pushed JSON is fed to the same applyDp used for the cached values, so
        // both paths draw the screen the same way.
        val map = JSONObject.parseObject(dpStr)
        map.entries.forEach {
            applyDp(it)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering before destroying stops callbacks from reaching a finished activity.
        device.unRegisterDevListener()
        device.onDestroy()
        // Pairs with the addActivity call that EditClickListener makes before it opens the detail
        // screen.
        ActivityHelper.getInstance().removeActivity(this)
    }

    /**
     * The device's removal, online state, network state and info changes are all ignored on this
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
}
