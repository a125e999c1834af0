/*
 * Lets the user pick a temperature threshold and a comparison for one device data point, then
 * turns them into a scene condition for an automation. The seek bar writes a formatted Celsius
 * label, and the three operator tabs rewrite the shared operatorPair array. The confirm listener
 * reads both back, builds a ValueRule and SceneCondition, wraps them in a ConditionExpand and
 * posts it on EventBus. initData must run before any click, because it loads the devId, dpId, name
 * and deviceBean that the confirm step uses. The activity registers with ActivityHelper in
 * initData and unregisters in onDestroy.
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

class DeviceCurTempSecFunActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.os_activity_curtemp_sec_fun
    }

    override fun initView() {
        val seekBar = findViewById<SeekBar>(R.id.seekBar)
        val seekBarListener = SeekBarListener()
        // The formatter only writes the label, so the label text is the one place the chosen
        // temperature is kept, and the confirm listener parses it back from there.
        seekBarListener.setValueFormatter { _, progress, _ ->
            val tvProgress = findViewById<TextView>(R.id.tv_electric)
            // progress is offset by 95 and counts tenths of a degree
            val curValue = progress - 95
            // Example: progress 345 gives 250, shown as 25.0℃, and progress 0 gives -9.5℃.
            tvProgress.text = "${curValue/10.0}℃"
        }

        seekBar.setOnSeekBarChangeListener(seekBarListener)
    }

    private lateinit var name:String
    private lateinit var devId: String
    private var dpId: Long = 0

    private lateinit var deviceBean: DeviceBean

    override fun initData() {
        ActivityHelper.initHelper()
        ActivityHelper.registerActivity(this)

        devId = intent.getStringExtra("id")
        name = intent.getStringExtra("name")
        // dpId falls back to 0 when the extra is absent, and it is later used both as the rule key
        // suffix and as the condition's sub id.
        dpId = intent.getLongExtra("dpId", 0)

        // The !! throws if the SDK data instance holds no device for devId, so the device must
        // already be loaded when this screen opens.
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)!!

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        findViewById<TextView>(R.id.tv_next).setOnClickListener(ConfirmClickListener(this))
        findViewById<TextView>(R.id.tv_1).setOnClickListener(LessThanClickListener(this))
        findViewById<TextView>(R.id.tv_2).setOnClickListener(EqualClickListener(this))
        findViewById<TextView>(R.id.tv_3).setOnClickListener(GreaterThanClickListener(this))
    }

    /**
     * Index 0 holds the word shown in the condition text and index 1 holds the operator symbol
     * passed to ValueRule; it starts as equals and the three tab listeners overwrite it in place.
     */
    private val operatorPair = arrayOf("等于", "==")

    private class BackClickListener(val activity: DeviceCurTempSecFunActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.finish()
        }
    }

    /**
     * Reads the label and operatorPair at click time, so the last chosen tab and seek position are
     * what go into the condition.
     */
    private class ConfirmClickListener(val activity: DeviceCurTempSecFunActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The rule key is dp plus the data point id, so dpId 3 gives dp3.
            val inputText = "dp" + activity.dpId
            val dpId = activity.dpId
            val entityId = activity.deviceBean.devId
            val deviceName = activity.deviceBean.name
            val operator = activity.operatorPair[1]
            // the rule value is stored in tenths of a degree
            val value = activity.findViewById<TextView>(R.id.tv_electric).text.toString().replace("℃", "").toFloat()*10

            // Example: the label 25.0℃ becomes 25.0, times 10 is 250.0, and it is stored as 250.
            val valueRule = ValueRule.newInstance(inputText, operator, value.toInt())
            val sceneCondition =
                SceneCondition.createDevCondition(activity.deviceBean, dpId.toString(), valueRule)
            val conditionExpand = ConditionExpand()
            conditionExpand.sceneCondition = sceneCondition
            conditionExpand.entitySubIds = dpId.toString()
            conditionExpand.entityId = entityId
            conditionExpand.name = deviceName
            // The display text joins the passed-in name, the chosen word and the raw label, so it
            // keeps the ℃ unit.
            conditionExpand.content = "${activity.name}:${activity.operatorPair[0]}" + activity.findViewById<TextView>(R.id.tv_electric).text
            EventBus.getDefault().post(AutomationConditionEvent(conditionExpand))

            // initHelper is called before each ActivityHelper use, as in initData and onDestroy;
            // this listener does not call finish on the activity itself.
            ActivityHelper.initHelper()
            ActivityHelper.releaseHelper()
        }
    }

    /**
     * Each operator listener highlights its own tab with the primary color and white text, resets
     * the other two to white with dark text, and writes both operatorPair entries, so one tab
     * looks selected and matches the stored operator.
     */
    private class LessThanClickListener(val activity: DeviceCurTempSecFunActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.findViewById<TextView>(R.id.tv_1).setTextColor(Color.parseColor("#ffffff"))
            activity.findViewById<TextView>(R.id.tv_1).setBackgroundColor(ContextCompat.getColor(activity, R.color.os_colorPrimary))
            activity.operatorPair[0] = "小于"
            activity.operatorPair[1] = "<"
            activity.findViewById<TextView>(R.id.tv_2).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_2).setBackgroundColor(Color.parseColor("#ffffff"))
            activity.findViewById<TextView>(R.id.tv_3).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_3).setBackgroundColor(Color.parseColor("#ffffff"))
        }
    }

    /**
     * Restores the same equals pair that operatorPair holds when the activity is created.
     */
    private class EqualClickListener(val activity: DeviceCurTempSecFunActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.findViewById<TextView>(R.id.tv_2).setTextColor(Color.parseColor("#ffffff"))
            activity.findViewById<TextView>(R.id.tv_2).setBackgroundColor(ContextCompat.getColor(activity, R.color.os_colorPrimary))
            activity.operatorPair[0] = "等于"
            activity.operatorPair[1] = "=="
            activity.findViewById<TextView>(R.id.tv_1).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_1).setBackgroundColor(Color.parseColor("#ffffff"))
            activity.findViewById<TextView>(R.id.tv_3).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_3).setBackgroundColor(Color.parseColor("#ffffff"))
        }
    }

    private class GreaterThanClickListener(val activity: DeviceCurTempSecFunActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.findViewById<TextView>(R.id.tv_3).setTextColor(Color.parseColor("#ffffff"))
            activity.findViewById<TextView>(R.id.tv_3).setBackgroundColor(ContextCompat.getColor(activity, R.color.os_colorPrimary))
            activity.operatorPair[0] = "大于"
            activity.operatorPair[1] = ">"
            activity.findViewById<TextView>(R.id.tv_1).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_1).setBackgroundColor(Color.parseColor("#ffffff"))
            activity.findViewById<TextView>(R.id.tv_2).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_2).setBackgroundColor(Color.parseColor("#ffffff"))
        }
    }

    /**
     * Removes the registration made in initData, so ActivityHelper no longer holds this activity
     * once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ActivityHelper.initHelper()
        ActivityHelper.unregisterActivity(this)
    }

    override fun handleIntent(intent: Intent) {

    }
}
