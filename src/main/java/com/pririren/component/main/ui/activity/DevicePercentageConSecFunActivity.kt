/*
 * A screen for building a device automation condition. The user picks a comparison with three
 * toggle labels and a percentage with a SeekBar, and confirming builds a Tuya scene condition. The
 * selected comparison lives in the shared operatorPair array: the toggle listeners write it and
 * the confirm listener reads it. The value is read back from the percentage label, not from the
 * SeekBar. Confirming wraps the condition in a ConditionExpand and posts it on EventBus as an
 * AutomationConditionEvent.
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

class DevicePercentageConSecFunActivity : BaseActivity() {
    private var devId = ""
    private var deviceName = ""
    // [0] is the label shown in the condition content, [1] is the rule operator
    private val operatorPair: Array<String> = arrayOf("等于", "==")
    /**
     * Data-point id taken from the "dpId" extra, defaulting to 0 when absent; it feeds the
     * condition's dp id, its rule key and entitySubIds.
     */
    private var dpId: Long = 0
    override fun handleIntent(intent: Intent) {}
    /**
     * Assigned in initData, so the confirm listener must not run before initData has completed.
     */
    private lateinit var  devBean :DeviceBean
    override fun getLayoutId(): Int = R.layout.os_activity_percentage_con_sec_fun

    override fun initData() {
        ActivityHelper.reset()
        ActivityHelper.register(this)
        // The "id" and "name" extras are required; `!!` throws if either is missing, and likewise
        // if the SDK has no cached DeviceBean for devId.
        devId = intent.getStringExtra("id")!!
        deviceName = intent.getStringExtra("name")!!
        dpId = intent.getLongExtra("dpId", 0)
        devBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)!!

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(BackClickListener())
        findViewById<TextView>(R.id.tv_next).setOnClickListener(ConfirmClickListener())
        findViewById<TextView>(R.id.tv_1).setOnClickListener(LessThanClickListener())
        findViewById<TextView>(R.id.tv_2).setOnClickListener(EqualClickListener())
        findViewById<TextView>(R.id.tv_3).setOnClickListener(GreaterThanClickListener())
    }

    override fun initView() {
        val mRgbBrightSb = findViewById<SeekBar>(R.id.seekBar)
        val seekBarListener = SeekBarListener()
        // Keeps the label in the form "<progress>%", for example progress 40 shows "40%", which
        // the confirm listener later parses back into a number.
        seekBarListener.setOnProgressChanged { _: SeekBar?, progress: Int, _: Boolean ->
            findViewById<TextView>(R.id.tv_electric).text = "$progress%"
        }
        mRgbBrightSb.setOnSeekBarChangeListener(seekBarListener)
    }

    private inner class BackClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            finish()
        }
    }

    private inner class ConfirmClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // The rule compares key "dp<dpId>" (dpId 3 gives "dp3") against the label's number
            // with "%" removed, so "40%" becomes 40. toInt throws if the label holds anything
            // other than digits and an optional "%".
            val sceneCondition = SceneCondition.createDevCondition(
                devBean,
                dpId.toString(),
                ValueRule.newInstance(
                    "dp$dpId",
                    operatorPair[1],
                    findViewById<TextView>(R.id.tv_electric).text.toString().replace("%", "")
                        .toInt()
                )
            )
            // entityId and name come from the cached DeviceBean, while content uses the deviceName
            // extra; the two sources can differ.
            val expand = ConditionExpand()
            expand.sceneCondition = sceneCondition
            expand.entitySubIds = dpId.toString()
            expand.entityId = devBean.devId
            expand.name = devBean.name
            // Produces text such as "Lamp:" plus the operator label plus "40%", with no separator
            // between the label and the value.
            expand.content = "$deviceName:" + operatorPair[0] + findViewById<TextView>(R.id.tv_electric).text
            // The condition is posted before the ActivityHelper calls, so subscribers receive it
            // whatever those calls do afterwards.
            EventBus.getDefault().post(AutomationConditionEvent(expand))
            ActivityHelper.reset()
            ActivityHelper.finishActivities()
        }
    }

    /**
     * Each of the three selector listeners highlights its own label with white text on the primary
     * colour, resets the other two to dark text on white, and overwrites both entries of
     * operatorPair.
     */
    private inner class LessThanClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            findViewById<TextView>(R.id.tv_1).setTextColor(Color.parseColor("#ffffff"))
            findViewById<TextView>(R.id.tv_1).setBackgroundColor(
                ContextCompat.getColor(
                    this@DevicePercentageConSecFunActivity,
                    R.color.os_colorPrimary
                )
            )
            // Label and operator must be changed together, or the displayed content would disagree
            // with the rule that is sent.
            operatorPair[0] = "小于"
            operatorPair[1] = "<"
            findViewById<TextView>(R.id.tv_2).setTextColor(Color.parseColor("#3b3b3b"))
            findViewById<TextView>(R.id.tv_2).setBackgroundColor(Color.parseColor("#ffffff"))
            findViewById<TextView>(R.id.tv_3).setTextColor(Color.parseColor("#3b3b3b"))
            findViewById<TextView>(R.id.tv_3).setBackgroundColor(Color.parseColor("#ffffff"))
        }
    }

    private inner class EqualClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            findViewById<TextView>(R.id.tv_2).setTextColor(Color.parseColor("#ffffff"))
            findViewById<TextView>(R.id.tv_2).setBackgroundColor(
                ContextCompat.getColor(
                    this@DevicePercentageConSecFunActivity,
                    R.color.os_colorPrimary
                )
            )
            // Restores the default pair that operatorPair starts with.
            operatorPair[0] = "等于"
            operatorPair[1] = "=="
            findViewById<TextView>(R.id.tv_1).setTextColor(Color.parseColor("#3b3b3b"))
            findViewById<TextView>(R.id.tv_1).setBackgroundColor(Color.parseColor("#ffffff"))
            findViewById<TextView>(R.id.tv_3).setTextColor(Color.parseColor("#3b3b3b"))
            findViewById<TextView>(R.id.tv_3).setBackgroundColor(Color.parseColor("#ffffff"))
        }
    }

    private inner class GreaterThanClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            findViewById<TextView>(R.id.tv_3).setTextColor(Color.parseColor("#ffffff"))
            findViewById<TextView>(R.id.tv_3).setBackgroundColor(
                ContextCompat.getColor(
                    this@DevicePercentageConSecFunActivity,
                    R.color.os_colorPrimary
                )
            )
            operatorPair[0] = "大于"
            operatorPair[1] = ">"
            findViewById<TextView>(R.id.tv_1).setTextColor(Color.parseColor("#3b3b3b"))
            findViewById<TextView>(R.id.tv_1).setBackgroundColor(Color.parseColor("#ffffff"))
            findViewById<TextView>(R.id.tv_2).setTextColor(Color.parseColor("#3b3b3b"))
            findViewById<TextView>(R.id.tv_2).setBackgroundColor(Color.parseColor("#ffffff"))
        }
    }

    /**
     * Mirrors the ActivityHelper reset and register in initData with a reset followed by
     * unregister.
     */
    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.reset()
        ActivityHelper.unregister(this)
    }
}
