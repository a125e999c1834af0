/*
 * Shows and controls a device with two curtain motors through the Tuya SDK. initData reads the
 * device id from the launching intent and paints the cached data points. initView uses that id to
 * build the device handle and register this activity as its listener, so initData has to run
 * first. Button taps and slider moves send JSON data-point commands. The device's reports return
 * through onDpUpdate and pass through the same handleDpEntry, so the mode icons follow reported
 * state. Keys 1 and 2 drive the first motor's mode and position, and keys 4 and 5 drive the second
 * motor's.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import com.alibaba.fastjson.JSONObject
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.utils.SeekBarListener
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDevice

class CurtainMotorTwoActivity : BaseActivity(), IDevListener {

    /**
     * The SDK passes a JSON object of the changed data points, and each entry is handled on its
     * own. For example, {"2": 40} moves only the first slider and its label to 40, leaving every
     * mode icon as it was.
     */
    override fun onDpUpdate(devId: String, dpStr: String) {
        val jsonObject = JSONObject.parseObject(dpStr)
        jsonObject.entries.forEach { entry ->
            handleDpEntry(entry)
        }
    }

    override fun onDevInfoUpdate(devId: String) {

    }

    override fun onRemoved(devId: String) {

    }

    override fun onStatusChanged(devId: String, online: Boolean) {

    }

    override fun onNetworkStatusChanged(devId: String, status: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.os_activity_curtain_monitor_two
    }

    override fun initData() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // The !! throws if the launching intent carries no "devId", so every later use of deviceId
        // can assume it is set.
        deviceId = intent.getStringExtra("devId")!!
        TuyaHomeSdk.getDataInstance().getSchema(deviceId)
        val devRespBean = TuyaHomeSdk.getDataInstance().getDevRespBean(deviceId)
        // dps is null when the SDK holds no cached bean for this id. In that case nothing is
        // painted until the first onDpUpdate arrives.
        val dps = devRespBean?.dps
        dps?.forEach { entry ->
            handleDpEntry(entry)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 200 is the request code passed when opening DeviceDetailActivity. The title is reread
        // when that screen returns, so a renamed device shows its new name.
        if (requestCode == 200) {
            refreshTitle()
        }
    }

    override fun handleIntent(intent: Intent) {

    }

    override fun initView() {
        refreshTitle()
        tyDevice = TuyaHomeSdk.newDeviceInstance(deviceId)
        // Registering here is what routes the device's reports into onDpUpdate. onDestroy undoes
        // this registration.
        tyDevice.registerDevListener(this)

        // These buttons send a mode string only. The highlighted icon changes when the device
        // reports mode 1 or 4 back through handleDpEntry, not on the tap itself.
        findViewById<ImageView>(R.id.iv_1).setOnClickListener {
            publishDps("{\"1\": \"close\"}")
        }
        findViewById<ImageView>(R.id.iv_11).setOnClickListener {
            publishDps("{\"1\": \"stop\"}")
        }
        findViewById<ImageView>(R.id.iv_2).setOnClickListener {
            publishDps("{\"1\": \"open\"}")
        }
        findViewById<ImageView>(R.id.iv_3).setOnClickListener {
            publishDps("{\"4\": \"close\"}")
        }
        findViewById<ImageView>(R.id.iv_33).setOnClickListener {
            publishDps("{\"4\": \"stop\"}")
        }
        findViewById<ImageView>(R.id.iv_4).setOnClickListener {
            publishDps("{\"4\": \"open\"}")
        }

        // The percentage label updates at once, and the position is sent as a bare number. For
        // example, progress 60 sets the label to "60%" and sends {"2": 60}.
        findViewById<SeekBar>(R.id.seekBar1).setOnSeekBarChangeListener(
            SeekBarListener().apply {
                setCallback { seekBar ->
                    findViewById<TextView>(R.id.tv_1_value).text = seekBar?.progress.toString() + "%"
                    publishDps("{\"2\": ${seekBar?.progress}}")
                }
            }
        )
        findViewById<SeekBar>(R.id.seekBar2).setOnSeekBarChangeListener(
            SeekBarListener().apply {
                setCallback { seekBar ->
                    findViewById<TextView>(R.id.tv_2_value).text = seekBar?.progress.toString() + "%"
                    publishDps("{\"5\": ${seekBar?.progress}}")
                }
            }
        )

        findViewById<ImageView>(R.id.iv_edit).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("devId", deviceId)
            launchForResult(DeviceDetailActivity::class.java, bundle, 200)
        }
    }

    /**
     * Maps one data-point entry onto the widgets, and keys other than 1, 2, 4 and 5 are ignored.
     * For a mode key, a value that is not a string returns early, and an unmatched string leaves
     * the icons as they were. Each matched mode sets exactly one of that motor's three icons to
     * its "true" image.
     */
    private fun handleDpEntry(entry: Map.Entry<String, Any?>) {
        when (entry.key) {
            "1" -> {
                when (entry.value as? String ?: return) {
                    "close" -> {
                        findViewById<ImageView>(R.id.iv_1).setImageResource(R.mipmap.os_ic_cur_two_close_true)
                        findViewById<ImageView>(R.id.iv_11).setImageResource(R.mipmap.os_ic_cur_two_stop_false)
                        findViewById<ImageView>(R.id.iv_2).setImageResource(R.mipmap.os_ic_cur_two_open_false)
                    }
                    "stop" -> {
                        findViewById<ImageView>(R.id.iv_1).setImageResource(R.mipmap.os_ic_cur_two_close_false)
                        findViewById<ImageView>(R.id.iv_11).setImageResource(R.mipmap.os_ic_cur_two_stop_true)
                        findViewById<ImageView>(R.id.iv_2).setImageResource(R.mipmap.os_ic_cur_two_open_false)
                    }
                    "open" -> {
                        findViewById<ImageView>(R.id.iv_1).setImageResource(R.mipmap.os_ic_cur_two_close_false)
                        findViewById<ImageView>(R.id.iv_11).setImageResource(R.mipmap.os_ic_cur_two_stop_false)
                        findViewById<ImageView>(R.id.iv_2).setImageResource(R.mipmap.os_ic_cur_two_open_true)
                    }
                }
            }
            "2" -> {
                // fastjson parses small whole numbers as Int, so a report of {"2": 75} sets the
                // slider to 75 and the label to "75%".
                findViewById<SeekBar>(R.id.seekBar1).progress = entry.value as? Int ?: 0
                findViewById<TextView>(R.id.tv_1_value).text = (entry.value as? Int).toString() + "%"
            }
            "4" -> {
                when (entry.value as? String ?: return) {
                    "close" -> {
                        findViewById<ImageView>(R.id.iv_3).setImageResource(R.mipmap.os_ic_cur_two_close_true)
                        findViewById<ImageView>(R.id.iv_33).setImageResource(R.mipmap.os_ic_cur_two_stop_false)
                        findViewById<ImageView>(R.id.iv_4).setImageResource(R.mipmap.os_ic_cur_two_open_false)
                    }
                    "stop" -> {
                        findViewById<ImageView>(R.id.iv_3).setImageResource(R.mipmap.os_ic_cur_two_close_false)
                        findViewById<ImageView>(R.id.iv_33).setImageResource(R.mipmap.os_ic_cur_two_stop_true)
                        findViewById<ImageView>(R.id.iv_4).setImageResource(R.mipmap.os_ic_cur_two_open_false)
                    }
                    "open" -> {
                        findViewById<ImageView>(R.id.iv_3).setImageResource(R.mipmap.os_ic_cur_two_close_false)
                        findViewById<ImageView>(R.id.iv_33).setImageResource(R.mipmap.os_ic_cur_two_stop_false)
                        findViewById<ImageView>(R.id.iv_4).setImageResource(R.mipmap.os_ic_cur_two_open_true)
                    }
                }
            }
            "5" -> {
                findViewById<SeekBar>(R.id.seekBar2).progress = entry.value as? Int ?: 0
                findViewById<TextView>(R.id.tv_2_value).text = (entry.value as? Int).toString() + "%"
            }
        }
    }

    /**
     * The name comes from the SDK's cached device bean, so it reflects whatever the SDK last
     * stored.
     */
    private fun refreshTitle() {
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        findViewById<TextView>(R.id.tv_title).text = deviceBean?.name
    }

    /**
     * Created in initView and used by publishDps and onDestroy, so neither can run before
     * initView.
     */
    private lateinit var tyDevice: ITuyaDevice
    private lateinit var deviceId: String

    /**
     * Sends a JSON string of data points keyed by number. Success leaves the screen as it is. On
     * failure the cached data points are repainted and the SDK's error message is shown.
     */
    private fun publishDps(cmd: String) {
        tyDevice.publishDps(cmd, object : IResultCallback {
            override fun onSuccess() {

            }

            override fun onError(code: String, error: String) {
                runOnUiThread {
                    TuyaHomeSdk.getDataInstance().getDevRespBean(deviceId)?.dps?.forEach { entry ->
                        handleDpEntry(entry)
                    }
                    Toast.makeText(this@CurtainMotorTwoActivity, error, Toast.LENGTH_SHORT).show()
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is unregistered before the handle is destroyed, so no further reports reach
        // this finished activity.
        tyDevice.unRegisterDevListener()
        tyDevice.onDestroy()
    }
}
