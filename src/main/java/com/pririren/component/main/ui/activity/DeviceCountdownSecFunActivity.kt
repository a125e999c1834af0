/*
 * Builds a device value condition from a slider value in seconds and a chosen comparison operator,
 * then posts it on EventBus as an AutomationConditionEvent. initData reads the "id", "name" and
 * "dpId" extras, loads the DeviceBean from the SDK's data instance and wires the buttons. initView
 * keeps the tv_electric label in step with the SeekBar. The three operator buttons overwrite the
 * shared conditionOperator array. On save, the label text and the array's second entry become a
 * ValueRule. That rule is wrapped in a ConditionExpand whose display text uses the array's first
 * entry.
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

// 倒计时秒功能页面，用于设置设备的持续时间条件
class DeviceCountdownSecFunActivity : BaseActivity() {
    private val layoutId = R.layout.os_activity_countdown_sec_fun

    private lateinit var devId: String // 设备ID
    private lateinit var name: String // 功能名称
    private lateinit var devBean: DeviceBean // 设备对象
    /**
     * Falls back to 0 when the extra is missing; it is used both as the "dp" + dpId rule key and
     * as its plain string.
     */
    private var dpId: Long = 0 // 数据点ID

    // 条件操作符数组：[中文操作符, 英文操作符]
    private val conditionOperator = arrayOf("等于", "==")
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        ActivityHelper.reset() // 重置活动辅助工具
        ActivityHelper.register(this) // 注册活动辅助工具
        
        // 从Intent中获取传递的参数
        devId = intent.getStringExtra("id")!! // 设备ID
        // The !! makes the page throw a NullPointerException at start if the "id" or "name" extra
        // is absent.
        name = intent.getStringExtra("name")!! // 功能名称
        dpId = intent.getLongExtra("dpId", 0) // 数据点ID
        val dataInstance = TuyaHomeSdk.getDataInstance() // 获取数据实例
        // Also throws if the data instance has no device for this id.
        devBean = dataInstance.getDeviceBean(devId)!! // 获取设备对象

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(CloseClickListener(this)) // 设置返回按钮点击事件
        findViewById<TextView>(R.id.tv_next).setOnClickListener(SaveConditionClickListener(this)) // 设置下一步按钮点击事件
        // Operator buttons: tv_1 is less than, tv_2 is equal and tv_3 is greater than; equality is
        // the starting operator.
        findViewById<TextView>(R.id.tv_1).setOnClickListener(LessThanClickListener(this)) // 设置小于按钮点击事件
        findViewById<TextView>(R.id.tv_2).setOnClickListener(EqualClickListener(this)) // 设置等于按钮点击事件
        findViewById<TextView>(R.id.tv_3).setOnClickListener(GreaterThanClickListener(this)) // 设置大于按钮点击事件

    }

    private class CloseClickListener(private val activity: DeviceCountdownSecFunActivity): View.OnClickListener {
        override fun onClick(v: View) {
            activity.finish() // 关闭当前页面
        }

    }

    /**
     * Reads the current operator pair and label at click time, so whatever the user chose last is
     * what gets saved.
     */
    private class SaveConditionClickListener(private val activity: DeviceCountdownSecFunActivity): View.OnClickListener {
        override fun onClick(v: View) {
            // 构造规则值
            var fun_ = "dp"+activity.dpId // 函数名
            var operator_ = activity.conditionOperator[1] // 操作符
            // Removes the "s" that the slider listener appends; parseInt throws
            // NumberFormatException if the rest is not a plain integer.
            val value_ = Integer.parseInt(activity.findViewById<TextView>(R.id.tv_electric).text.toString().replace("s","")) // 值

            val rule = ValueRule.newInstance(fun_, operator_, value_) // 创建规则

            // 构造场景条件
            val condition = SceneCondition.createDevCondition(activity.devBean,  activity.dpId.toString(),  rule) // 创建设备条件
            
            // 包装条件
            val conditionExpand = ConditionExpand() // 创建条件扩展对象
            conditionExpand.setSceneCondition(condition) // 设置场景条件
            conditionExpand.setEntitySubIds(activity.dpId.toString()) // 设置实体子ID
            conditionExpand.setEntityId(activity.devBean.devId) // 设置实体ID
            conditionExpand.setName(activity.devBean.name) // 设置名称
            // The label keeps its "s". For example, name "Timer" with greater than and "30s" gives
            // "Timer:大于30s".
            conditionExpand.setContent(activity.name+':'+activity.conditionOperator[0] + activity.findViewById<TextView>(R.id.tv_electric).text) // 设置内容

            // 发送条件更新事件
            val event =  AutomationConditionEvent(conditionExpand)
            EventBus.getDefault().post(event)

            ActivityHelper.reset() // 重置活动辅助工具
            ActivityHelper.refresh() // 刷新活动辅助工具
        }

    }

    // 小于按钮点击监听器
    private class LessThanClickListener(private val activity: DeviceCountdownSecFunActivity): View.OnClickListener {
        /**
         * Each of the three listeners follows the same pattern. It highlights its own button with
         * white text on os_colorPrimary, sets both array entries together so label and symbol stay
         * paired, and resets the other two buttons to dark text on white.
         */
        override fun onClick(v: View) {
            // 设置小于按钮为选中状态
            activity.findViewById<TextView>(R.id.tv_1).setTextColor(Color.parseColor("#ffffff"))
            activity.findViewById<TextView>(R.id.tv_1).setBackgroundColor(ContextCompat.getColor(activity,R.color.os_colorPrimary))
            activity.conditionOperator[0] = "小于" // 设置中文操作符
            activity.conditionOperator[1] = "<" // 设置英文操作符
            
            // 设置其他按钮为未选中状态
            activity.findViewById<TextView>(R.id.tv_2).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_2).setBackgroundColor(Color.parseColor("#ffffff"))
            activity.findViewById<TextView>(R.id.tv_3).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_3).setBackgroundColor(Color.parseColor("#ffffff"))
        }

    }

    // 等于按钮点击监听器
    private class EqualClickListener(private val activity: DeviceCountdownSecFunActivity): View.OnClickListener {
        /**
         * Restores the same pair the array starts with.
         */
        override fun onClick(v: View) {
            // 设置等于按钮为选中状态
            activity.findViewById<TextView>(R.id.tv_2).setTextColor(Color.parseColor("#ffffff"))
            activity.findViewById<TextView>(R.id.tv_2).setBackgroundColor(ContextCompat.getColor(activity,R.color.os_colorPrimary))
            activity.conditionOperator[0] = "等于" // 设置中文操作符
            activity.conditionOperator[1] = "==" // 设置英文操作符
            
            // 设置其他按钮为未选中状态
            activity.findViewById<TextView>(R.id.tv_1).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_1).setBackgroundColor(Color.parseColor("#ffffff"))
            activity.findViewById<TextView>(R.id.tv_3).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_3).setBackgroundColor(Color.parseColor("#ffffff"))
        }

    }

    // 大于按钮点击监听器
    private class GreaterThanClickListener(private val activity: DeviceCountdownSecFunActivity): View.OnClickListener {
        /**
         * Selects the greater-than pair; the rule's operator becomes ">".
         */
        override fun onClick(v: View) {
            // 设置大于按钮为选中状态
            activity.findViewById<TextView>(R.id.tv_3).setTextColor(Color.parseColor("#ffffff"))
            activity.findViewById<TextView>(R.id.tv_3).setBackgroundColor(ContextCompat.getColor(activity,R.color.os_colorPrimary))
            activity.conditionOperator[0] = "大于" // 设置中文操作符
            activity.conditionOperator[1] = ">" // 设置英文操作符
            
            // 设置其他按钮为未选中状态
            activity.findViewById<TextView>(R.id.tv_1).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_1).setBackgroundColor(Color.parseColor("#ffffff"))
            activity.findViewById<TextView>(R.id.tv_2).setTextColor(Color.parseColor("#3b3b3b"))
            activity.findViewById<TextView>(R.id.tv_2).setBackgroundColor(Color.parseColor("#ffffff"))
        }

    }

    override fun initView() {
        // 设置数值滑块
        val seekBar = findViewById<SeekBar>(R.id.seekBar) // 获取滑块控件
        //值改变监听器
        val seekBarListener = SeekBarListener() // 创建滑块监听器
        //设置值变更处理器
        seekBarListener.setValueListener { _, progressRate: Int, progress: Boolean ->
            val electricValue = progressRate // 获取进度值
            // For example, progress 30 is written as "30s", which is the format the save listener
            // parses back.
            findViewById<TextView>(R.id.tv_electric).text = "${electricValue}s" // 更新显示值，添加秒单位
        }
        seekBar.setOnSeekBarChangeListener(seekBarListener) // 设置滑块监听器
    }

    /**
     * Mirrors initData: the ActivityHelper registration is reset and removed.
     */
    override fun onDestroy() {
        super.onDestroy()

        ActivityHelper.reset() // 重置活动辅助工具
        ActivityHelper.unregister(this) // 注销活动辅助工具
    }

    /**
     * Extras are read once in initData, so an intent delivered here changes nothing.
     */
    override fun handleIntent(intent: Intent) {

    }

}
