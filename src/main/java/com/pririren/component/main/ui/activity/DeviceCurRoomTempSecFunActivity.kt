/*
 * Lets the user build a device temperature condition from one data point: pick a comparison with
 * one of three tabs and a value with a seek bar. The intent supplies the device id, display name
 * and data point id, and the device bean is fetched from the SDK cache when the screen starts. The
 * three selection listeners write into a shared options array, and the seek bar writes the chosen
 * value into the tv_electric label. On confirm, both are read back into a ValueRule and a
 * ConditionExpand, which is posted on EventBus before the tracked activities are finished.
 */
package com.pririren.component.main.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pririren.component.R
import com.pririren.component.main.base.BaseActivity
import com.pririren.component.main.model.AutomationConditionEvent
import com.pririren.component.main.model.ConditionExpand
import com.pririren.component.main.utils.ActivityHelper
import com.pririren.component.main.utils.SeekBarListener
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneCondition
import com.tuya.smart.home.sdk.bean.scene.condition.rule.ValueRule
import com.tuya.smart.sdk.bean.DeviceBean
import org.greenrobot.eventbus.EventBus

class DeviceCurRoomTempSecFunActivity : BaseActivity() {
    private lateinit var devId: String
    private lateinit var name: String
    private var dpId: Long = 0
    private lateinit var devBean: DeviceBean
    /**
     * Index 0 holds the label used in the condition's display text and index 1 the operator passed
     * to ValueRule. It starts as the "==" pair, and each selection listener overwrites both slots
     * together so they stay matched.
     */
    private val options = arrayOf("等于", "==")
    override fun getLayoutId(): Int = R.layout.os_activity_curroomtemp_sec_fun

    override fun initData() {
        ActivityHelper.getInstance()
        ActivityHelper.addActivity(this)
        devId = intent.getStringExtra("id")
        name = intent.getStringExtra("name")
        // Falls back to 0 when the extra is absent, which confirm then turns into "dp0".
        dpId = intent.getLongExtra("dpId", 0)
        // The !! means the device must already be in the SDK data cache for devId. A missing entry
        // throws NullPointerException here, before any click listener is attached.
        devBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)!!
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        findViewById<TextView>(R.id.tv_next).setOnClickListener(ConfirmClickListener(this))
        findViewById<TextView>(R.id.tv_1).setOnClickListener(LessThanClickListener(this))
        findViewById<TextView>(R.id.tv_2).setOnClickListener(EqualClickListener(this))
        findViewById<TextView>(R.id.tv_3).setOnClickListener(GreaterThanClickListener(this))
    }

    override fun initView() {
        val seekBar = findViewById<SeekBar>(R.id.seekBar)
        var seekBarListener = SeekBarListener().also { seekBarListener ->
            // The seek bar progress is shown as a temperature offset by 30 degrees
            seekBarListener.setOnProgressChangedListener { _, progress, _ ->
                val tv_electric = findViewById<TextView>(R.id.tv_electric)
                // For example, progress 55 shows "25℃" and progress 0 shows "-30℃". This label is
                // the only place the chosen value is kept, and confirm parses it back out.
                tv_electric.text = "${progress - 30}\u2103"
            }
        }
        seekBar.setOnSeekBarChangeListener(seekBarListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.getInstance()
        // Paired with the addActivity call in initData.
        ActivityHelper.removeActivity(this)
    }

    override fun handleIntent(intent: Intent) {
    }

    /**
     * Finishes only this screen and posts no event, so no condition is produced.
     */
    private class BackClickListener internal constructor(activity: DeviceCurRoomTempSecFunActivity) :
        View.OnClickListener {
        private val activity: DeviceCurRoomTempSecFunActivity = activity

        override fun onClick(view: View) {
            activity.finish()
        }

    }

    private class ConfirmClickListener internal constructor(activity: DeviceCurRoomTempSecFunActivity) :
        View.OnClickListener {
        private val activity: DeviceCurRoomTempSecFunActivity = activity

        override fun onClick(view: View) {
            // For example, dpId 3 gives "dp3" for the rule, while createDevCondition receives the
            // bare "3".
            var propertyId: String = "dp" + activity.dpId
            var opt: String = activity.options.get(1)
            // Stripping the degree sign leaves a signed integer, so "25℃" becomes 25 and "-5℃"
            // becomes -5. Any other label text makes toInt throw NumberFormatException.
            var value: Int = activity.findViewById<TextView>(R.id.tv_electric).text.toString().replace("\u2103", "").toInt()
            val rule =
                ValueRule.newInstance(propertyId, opt, value)
            val condition = SceneCondition.createDevCondition(
                activity.devBean,
                activity.dpId.toString(),
                rule
            )
            val expand = ConditionExpand()
            expand.sceneCondition = condition
            expand.entitySubIds = activity.dpId.toString()
            expand.entityId = activity.devBean.devId
            expand.name = activity.devBean.name
            // Builds text such as name + ":" + label + "25℃". It uses the label in slot 0, while
            // the rule above uses the operator in slot 1.
            expand.content =
                activity.name + ":" + activity.options.get(0) + activity.findViewById<TextView>(R.id.tv_electric).text

            var event = AutomationConditionEvent(expand)
            // Delivered to subscribers of AutomationConditionEvent on the default bus. It is
            // posted before finishActivities runs, so it is sent while this screen is still open.
            EventBus.getDefault().post(event)
            ActivityHelper.getInstance()
            // Finishes the activities tracked by ActivityHelper, including this one, which
            // registered itself in initData.
            ActivityHelper.finishActivities()
        }

    }

    /**
     * Highlights tab 1 with white text on the primary colour and resets the other two tabs to dark
     * text on white. It also rewrites both options slots, so the last tab tapped decides the
     * comparison.
     */
    private class LessThanClickListener internal constructor(activity: DeviceCurRoomTempSecFunActivity) :
        View.OnClickListener {
        private val activity: DeviceCurRoomTempSecFunActivity = activity

        override fun onClick(view: View) {
            activity.findViewById<TextView>(R.id.tv_1).setTextColor(Color.parseColor("#ffffff"))
            activity.findViewById<TextView>(R.id.tv_1)
                .setBackgroundColor(ContextCompat.getColor(activity, R.color.os_colorPrimary))
            activity.options.set(0, "\u5c0f\u4e8e")
            activity.options.set(1, "<")

            activity.findViewById<TextView>(R.id.tv_2).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_2).setBackgroundColor(Color.parseColor("#ffffff"))

            activity.findViewById<TextView>(R.id.tv_3).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_3).setBackgroundColor(Color.parseColor("#ffffff"))
        }

    }

    /**
     * Same pattern as LessThanClickListener, but for tab 2.
     */
    private class EqualClickListener internal constructor(activity: DeviceCurRoomTempSecFunActivity) :
        View.OnClickListener {
        private val activity: DeviceCurRoomTempSecFunActivity = activity

        override fun onClick(view: View) {
            activity.findViewById<TextView>(R.id.tv_2).setTextColor(Color.parseColor("#ffffff"))
            activity.findViewById<TextView>(R.id.tv_2)
                .setBackgroundColor(ContextCompat.getColor(activity, R.color.os_colorPrimary))
            activity.options.set(0, "\u7b49\u4e8e")
            // Restores "==", the operator options holds when the screen opens.
            activity.options.set(1, "==")

            activity.findViewById<TextView>(R.id.tv_1).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_1).setBackgroundColor(Color.parseColor("#ffffff"))

            activity.findViewById<TextView>(R.id.tv_3).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_3).setBackgroundColor(Color.parseColor("#ffffff"))
        }

    }

    /**
     * Same pattern as LessThanClickListener, but for tab 3, and it stores ">" as the operator.
     */
    private class GreaterThanClickListener internal constructor(activity: DeviceCurRoomTempSecFunActivity) :
        View.OnClickListener {
        private val activity: DeviceCurRoomTempSecFunActivity = activity

        override fun onClick(view: View) {
            activity.findViewById<TextView>(R.id.tv_3).setTextColor(Color.parseColor("#ffffff"))
            activity.findViewById<TextView>(R.id.tv_3)
                .setBackgroundColor(ContextCompat.getColor(activity, R.color.os_colorPrimary))
            activity.options.set(0, "\u5927\u4e8e")
            activity.options.set(1, ">")

            activity.findViewById<TextView>(R.id.tv_1).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_1).setBackgroundColor(Color.parseColor("#ffffff"))

            activity.findViewById<TextView>(R.id.tv_2).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_2).setBackgroundColor(Color.parseColor("#ffffff"))
        }

    }
}
