/*
 * Shows and controls one air conditioner through the Tuya SDK. The activity reads devId and proId
 * from its intent and draws the device's cached data points when it starts. After that, it redraws
 * whenever the device reports new values. Each button has its own listener class, which builds a
 * small JSON data-point string and sends it through the companion's publishDps. The screen changes
 * only when the device reports the new value back. initData must run before initView, because
 * initView reads the deviceId that initData stores.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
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
 * Registers itself as the device listener, so onDpUpdate receives every data-point report for
 * deviceId while the activity lives.
 */
class AirConditionActivity : BaseActivity(), IDevListener {
    /**
     * Mirrors data point 101: true after a false report, false after a true one, and false until
     * any report arrives. PowerClickListener sends this flag as the new value of 101, which flips
     * the power.
     */
    private var powerOff = false
    /**
     * Created in initView and released in onDestroy. Calling publishDps before initView throws,
     * because this property is still unset.
     */
    private lateinit var tyDevice : ITuyaDevice
    private lateinit var deviceId: String
    /**
     * Used here only to pass on to the detail screen through EditClickListener.
     */
    private lateinit var proId:String

    override fun getLayoutId(): Int = R.layout.os_activity_air_conditon

    override fun initData() {
        this.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The same two extra keys, devId and proId, are put in the bundle that EditClickListener
        // sends to the detail screen.
        deviceId = intent.getStringExtra("devId")
        proId = intent.getStringExtra("proId")
        // Each listener holds this activity and reaches its private state only through the
        // companion functions.
        this.findViewById<ImageView>(R.id.iv_reduce).setOnClickListener(DecreaseTempListener(this))
        this.findViewById<ImageView>(R.id.iv_add).setOnClickListener(IncreaseTempListener(this))
        this.findViewById<ImageView>(R.id.iv_mode).setOnClickListener(ModeClickListener(this))
        this.findViewById<ImageView>(R.id.iv_speed).setOnClickListener(SpeedClickListener(this))
        this.findViewById<ImageView>(R.id.iv_plug).setOnClickListener(PowerClickListener(this))
        this.findViewById<ImageView>(R.id.iv_edit).setOnClickListener(EditClickListener(this))
    }

    override fun handleIntent(intent: Intent) {

    }

    /**
     * Receives a JSON object of changed data points keyed by id and applies each entry in turn.
     * Keys other than 101 to 105 fall into the empty else branch and are ignored.
     */
    override fun onDpUpdate(devId: String?, dpStr: String?) {
        // Values keep the types fastjson gives them, so 101 must be a JSON boolean and 102 and 103
        // must be JSON integers; otherwise the casts below throw ClassCastException.
        val jsonObject = JSONObject.parseObject(dpStr)
        for ((k,v)in jsonObject) {
            when(k) {
                "101"-> {
                    // Power on restores full opacity and enables speed, mode and both temperature
                    // buttons. The plug and edit buttons are never disabled, so the unit can
                    // always be switched back on.
                    if (v as Boolean) {
                        powerOff = false;
                        findViewById<ImageView>(R.id.iv_speed).alpha = 1f;
                        findViewById<ImageView>(R.id.iv_mode).alpha = 1f;
                        findViewById<ImageView>(R.id.iv_add).alpha = 1f;
                        findViewById<ImageView>(R.id.iv_reduce).alpha = 1f;
                        findViewById<ImageView>(R.id.iv_speed).isEnabled = true;
                        findViewById<ImageView>(R.id.iv_mode).isEnabled = true;
                        findViewById<ImageView>(R.id.iv_add).isEnabled = true;
                        findViewById<ImageView>(R.id.iv_reduce).isEnabled = true;
                        findViewById<ImageView>(R.id.iv_plug).setImageResource(R.mipmap.os_ic_air_condition_plug_close);
                    } else {
                        // Power off dims the same four controls to half opacity and disables them,
                        // so mode, speed and temperature cannot be sent while the unit is off.
                        powerOff = true
                        findViewById<ImageView>(R.id.iv_speed).alpha = 0.5f;
                        findViewById<ImageView>(R.id.iv_mode).alpha = 0.5f;
                        findViewById<ImageView>(R.id.iv_add).alpha = 0.5f;
                        findViewById<ImageView>(R.id.iv_reduce).alpha = 0.5f;
                        findViewById<ImageView>(R.id.iv_speed).isEnabled = false;
                        findViewById<ImageView>(R.id.iv_mode).isEnabled = false;
                        findViewById<ImageView>(R.id.iv_add).isEnabled = false;
                        findViewById<ImageView>(R.id.iv_reduce).isEnabled = false;
                        findViewById<ImageView>(R.id.iv_plug).setImageResource(R.mipmap.os_ic_air_condition_plug_open);
                    }
                }
                "102"->findViewById<TextView>(R.id.tv_current_temp).text = "室温：${(v as Int)}℃"
                "103"->findViewById<TextView>(R.id.tv_temp).text = (v as Int).toString()
                "105"-> {
                    // The mode arrives as a string, and the codes 1, 2, 4 and 8 match those
                    // ModeClickListener publishes. Any other value, or a non-string, leaves the
                    // current icon in place.
                    when(v as? String) {
                        "8" -> {
                            //制热
                            findViewById<ImageView>(R.id.iv_mode).setImageResource(R.mipmap.os_ic_air_condition_hot);
                        }
                        "4" -> {
                            // 送风
                            findViewById<ImageView>(R.id.iv_mode).setImageResource(R.mipmap.os_ic_air_condition_send_wind);
                        }
                        "2" -> {
                            // 除湿
                            findViewById<ImageView>(R.id.iv_mode).setImageResource(R.mipmap.os_ic_air_condition_arefaction);
                        }
                        "1" -> {
                            // 制冷
                            findViewById<ImageView>(R.id.iv_mode).setImageResource(R.mipmap.os_ic_air_condition_cold);
                        }
                    }
                }
                "104" -> {
                    // Fan speed is handled the same way, with "4" low and "1" high to match
                    // SpeedClickListener. Unknown or non-string values keep the current icon.
                    when(v as? String) {
                        "4" -> {
                            //低速
                            findViewById<ImageView>(R.id.iv_speed).setImageResource(R.mipmap.os_ic_air_condition_speed_low);
                        }
                        "2" -> {
                            // 中速
                            findViewById<ImageView>(R.id.iv_speed).setImageResource(R.mipmap.os_ic_air_condition_speed_middle);
                        }
                        "1" -> {
                            // 高速
                            findViewById<ImageView>(R.id.iv_speed).setImageResource(R.mipmap.os_ic_air_condition_speed_high);
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Draws the last known state before any live report arrives. It sets the title, creates the
     * device handle and registers for updates. It then replays the SDK's cached dps through the
     * same mapping as onDpUpdate, so the two blocks must be kept in step.
     */
    override fun initView() {
        refreshTitle()
        tyDevice = TuyaHomeSdk.newDeviceInstance(deviceId);
        tyDevice.registerDevListener(this)
        // If the SDK returns no bean or no dps, the loop is skipped and the views keep their
        // layout defaults until the first onDpUpdate.
        val devRespBean = TuyaHomeSdk.getDataInstance().getDevRespBean(deviceId)
        val dps = devRespBean?.dps

        // Here the values come from the SDK's cached map rather than from fastjson, but the same
        // casts apply: a 101 that is not a Boolean, or a 102 or 103 that is not an Int, throws.
        dps?.forEach {
                (k, v) -> when(k) {
            "101"-> {
                if (v as Boolean) {
                    powerOff = false;
                    findViewById<ImageView>(R.id.iv_speed).alpha = 1f;
                    findViewById<ImageView>(R.id.iv_mode).alpha = 1f;
                    findViewById<ImageView>(R.id.iv_add).alpha = 1f;
                    findViewById<ImageView>(R.id.iv_reduce).alpha = 1f;
                    findViewById<ImageView>(R.id.iv_speed).isEnabled = true;
                    findViewById<ImageView>(R.id.iv_mode).isEnabled = true;
                    findViewById<ImageView>(R.id.iv_add).isEnabled = true;
                    findViewById<ImageView>(R.id.iv_reduce).isEnabled = true;
                    findViewById<ImageView>(R.id.iv_plug).setImageResource(R.mipmap.os_ic_air_condition_plug_close);
                } else {
                    powerOff = true
                    findViewById<ImageView>(R.id.iv_speed).alpha = 0.5f;
                    findViewById<ImageView>(R.id.iv_mode).alpha = 0.5f;
                    findViewById<ImageView>(R.id.iv_add).alpha = 0.5f;
                    findViewById<ImageView>(R.id.iv_reduce).alpha = 0.5f;
                    findViewById<ImageView>(R.id.iv_speed).isEnabled = false;
                    findViewById<ImageView>(R.id.iv_mode).isEnabled = false;
                    findViewById<ImageView>(R.id.iv_add).isEnabled = false;
                    findViewById<ImageView>(R.id.iv_reduce).isEnabled = false;
                    findViewById<ImageView>(R.id.iv_plug).setImageResource(R.mipmap.os_ic_air_condition_plug_open);
                }
            }
            "102"->findViewById<TextView>(R.id.tv_current_temp).text = "室温：${(v as Int)}℃"
            "103"->findViewById<TextView>(R.id.tv_temp).text = (v as Int).toString()
            "105"-> {
                when(v as? String) {
                    "8" -> {
                        //制热
                        findViewById<ImageView>(R.id.iv_mode).setImageResource(R.mipmap.os_ic_air_condition_hot);
                    }
                    "4" -> {
                        // 送风
                        findViewById<ImageView>(R.id.iv_mode).setImageResource(R.mipmap.os_ic_air_condition_send_wind);
                    }
                    "2" -> {
                        // 除湿
                        findViewById<ImageView>(R.id.iv_mode).setImageResource(R.mipmap.os_ic_air_condition_arefaction);
                    }
                    "1" -> {
                        // 制冷
                        findViewById<ImageView>(R.id.iv_mode).setImageResource(R.mipmap.os_ic_air_condition_cold);
                    }
                }
            }
            "104" -> {
                when(v as? String) {
                    "4" -> {
                        //低速
                        findViewById<ImageView>(R.id.iv_speed).setImageResource(R.mipmap.os_ic_air_condition_speed_low);
                    }
                    "2" -> {
                        // 中速
                        findViewById<ImageView>(R.id.iv_speed).setImageResource(R.mipmap.os_ic_air_condition_speed_middle);
                    }
                    "1" -> {
                        // 高速
                        findViewById<ImageView>(R.id.iv_speed).setImageResource(R.mipmap.os_ic_air_condition_speed_high);
                    }
                }
            }
            else -> {}
        }
        }
    }

    /**
     * Re-reads the name from the SDK's device cache on every call. A null device bean sets the
     * title text to null, which leaves it blank.
     */
    private fun refreshTitle() {
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
        this.findViewById<TextView>(R.id.tv_title).text = deviceBean?.name;
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is the request code EditClickListener passes to launchForResult. The title is
        // reloaded whatever the result code, so it shows the SDK's current device name after
        // returning.
        if (requestCode == 200) {
          refreshTitle()
        }
    }

    /**
     * Stops the dp callbacks before releasing the device handle. It then clears ActivityHelper and
     * removes this activity from it, since EditClickListener records this activity there.
     */
    override fun onDestroy() {
        super.onDestroy()
        tyDevice.unRegisterDevListener()
        tyDevice.onDestroy()
        ActivityHelper.clear()
        ActivityHelper.remove(this)
    }

    /**
     * Device info, network, removal and online-status events are ignored; only onDpUpdate changes
     * the screen.
     */
    override fun onDevInfoUpdate(devId: String?) {
    }

    override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
    }

    override fun onRemoved(devId: String?) {
    }

    override fun onStatusChanged(devId: String?, online: Boolean) {
    }

    /**
     * The listener classes live in separate files and cannot see this activity's private members,
     * so these functions hand that state out to them.
     */
    companion object {
        fun isPowerOff(activity: AirConditionActivity): Boolean {
            return activity.powerOff
        }

        fun getDeviceId(activity: AirConditionActivity): String {
            return activity.deviceId
        }

        fun getProId(activity: AirConditionActivity): String {
            return activity.proId
        }

        /**
         * Sends a JSON string such as {"103": 23} to the device. PublishCallback ignores both
         * outcomes, so success or failure is never shown, and the views change only when the
         * device reports back.
         */
        fun publishDps(activity: AirConditionActivity, message: String) {
            activity.tyDevice.publishDps(message,PublishCallback())
        }
    }
}
