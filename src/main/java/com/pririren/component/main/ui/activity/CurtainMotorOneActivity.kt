/*
 * Drives a single-motor curtain screen: it renders the device's cached data points, then sends new
 * data points when the user taps a button or drags the slider. Pushed updates from the
 * IDevListener callbacks go through the same handleDp path as the cached state, so both sources
 * render the same way. initData must run before initView, because initView uses deviceId to build
 * tyDevice, and onDestroy needs that tyDevice.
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

class CurtainMotorOneActivity : BaseActivity(), IDevListener {

    /**
     * Created in initView and released in onDestroy; every publish and the listener registration
     * go through it.
     */
    private lateinit var tyDevice: ITuyaDevice

    private lateinit var deviceId: String

    override fun getLayoutId(): Int {
        return R.layout.os_activity_curtain_monitor_one
    }

    override fun initData() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The cast throws if the launching intent has no "devId" extra.
        deviceId = intent.getStringExtra("devId") as String
        val homeDataManager = TuyaHomeSdk.getDataInstance()
        homeDataManager.getSchema(deviceId)

        // 获取最新的设备状态信息
        val devResBean = TuyaHomeSdk.getDataInstance().getDevRespBean(deviceId)
        // Replays the cached dps so the controls show the last known state before any push
        // arrives; a null bean leaves the layout defaults.
        devResBean?.dps?.forEach {
            handleDp(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is the request code the edit button uses, so only a return from the detail screen
        // rereads the name.
        if (requestCode == 200) {
            refreshTitle()
        }
    }

    override fun initView() {
        refreshTitle()

        tyDevice = TuyaHomeSdk.newDeviceInstance(deviceId)
        tyDevice.registerDevListener(this)

        findViewById<ImageView>(R.id.iv_1).setOnClickListener {
            // Data point "1" carries the motion command as the string "close", "stop" or "open".
            publishDps("{\"1\": \"close\"}")
        }

        findViewById<ImageView>(R.id.iv_11).setOnClickListener {
            publishDps("{\"1\": \"stop\"}")
        }

        findViewById<ImageView>(R.id.iv_2).setOnClickListener {
            publishDps("{\"1\": \"open\"}")
        }


        val seekBar = findViewById<SeekBar>(R.id.seekBar1)

        val seekBarListener = SeekBarListener()
        // Dragging to 40 shows "40%" and sends {"2": 40}, so data point "2" is the position as an
        // integer percent.
        seekBarListener.setCallback {
            findViewById<TextView>(R.id.tv_1_value).text = "${it?.progress}%"
            publishDps("{\"2\": ${it?.progress}}")
        }

        seekBar.setOnSeekBarChangeListener(seekBarListener)



        // 编辑按钮
        findViewById<ImageView>(R.id.iv_edit).setOnClickListener {
            val bundle = Bundle().apply {
                putString("devId", deviceId)
            }
            launchForResult(DeviceDetailActivity::class.java, bundle, 200)
        }
    }

    override fun handleIntent(intent: Intent) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is unregistered before the device is destroyed, so no callback reaches this
        // activity afterwards.
        tyDevice.unRegisterDevListener()
        tyDevice.onDestroy()
    }

    /**
     * 更新dp指令
     */
    private fun publishDps(dps: String) {
        // Success is ignored; the button icons change only when a dp update comes back through
        // onDpUpdate. On failure the cached data points are repainted and the error is shown.
        tyDevice.publishDps(dps, object : IResultCallback {
            override fun onSuccess() {
            }

            override fun onError(code: String?, error: String?) {
                TuyaHomeSdk.getDataInstance().getDevRespBean(deviceId)?.dps?.forEach { handleDp(it) }
                Toast.makeText(this@CurtainMotorOneActivity, error, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onDpUpdate(devId: String?, dpStr: String?) {
        dpStr.let {
            // The parsed map's entries have the same key and value shape as the cached dps that
            // handleDp already accepts.
            val dpMap: JSONObject = JSONObject.parseObject(dpStr)
            dpMap.entries.forEach {
                handleDp(it)
            }
        }
    }

    /**
     * For "1", each command lights exactly one icon; for example, "open" lights iv_2 and resets
     * iv_1 and iv_11. A non-string value is ignored. For "2", an integer such as 75 moves the
     * slider to 75, and any other type puts it at 0. Other keys fall through.
     */
    private fun handleDp(it: Map.Entry<String, Any>) {
        // DP key
        when (it.key) {
            "1" -> {
                val value = it.value as? String ?: return
                when (value) {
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
                // 电机百分比
                findViewById<SeekBar>(R.id.seekBar1).progress = it.value as? Int ?: 0
                findViewById<TextView>(R.id.tv_1_value).text = "${it.value as? Int}%"
            }
        }
    }

    override fun onDevInfoUpdate(devId: String?) {
        // 设备的信息更新、如名称等
    }

    override fun onRemoved(devId: String?) {
        // 设备被移除了
    }

    override fun onStatusChanged(devId: String?, online: Boolean) {
        // 设备在线状态变化

    }

    override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
        // 设备网络状态变化

    }

    /**
     * Reads the name from the cached device bean, so a rename done on the detail screen shows
     * after returning.
     */
    private fun refreshTitle() {
        // 设备标题
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        findViewById<TextView>(R.id.tv_title).text = deviceBean?.name
    }
}
