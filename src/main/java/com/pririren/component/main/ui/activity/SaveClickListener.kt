/*
 * Saves the edited automation. It rebuilds the condition and action lists from the activity's
 * rows, then writes them, the image URL and the title into the activity's SceneBean. That bean is
 * sent to the Tuya SDK under its id, and the outcome goes to SaveResultCallback. On the timing
 * screen it saves the timer condition instead.
 */
package com.pririren.component.main.ui.activity

import android.app.Activity
import android.view.View
import com.pririren.component.main.model.AutomationConditionEvent
import com.pririren.component.main.model.ConditionExpand
import com.pririren.component.main.utils.ActivityHelper
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneCondition
import com.tuya.smart.home.sdk.bean.scene.SceneTask
import com.tuya.smart.home.sdk.bean.scene.condition.rule.TimerRule
import org.greenrobot.eventbus.EventBus

/**
 * 保存点击监听
 *
 */
class SaveClickListener : View.OnClickListener {
    val activity: Activity
    private var config: AutomationConfigActivity2? = null
    private var timing: TimingConditionActivity? = null

    constructor(activity: AutomationConfigActivity2) {
        this.activity = activity
        this.config = activity
    }

    /**
     * The timing screen's save: turns the chosen time, repeat pattern and date into a timer scene
     * condition, wraps it in a ConditionExpand, posts it over EventBus, and then closes every
     * activity registered with ActivityHelper.
     */
    constructor(activity: TimingConditionActivity) {
        this.activity = activity
        this.timing = activity
    }

    override fun onClick(view: View?) {
        val timing = timing
        if (timing != null) {
            saveTimer(timing)
            return
        }
        val activity = config!!
        // Only the wrapped SceneCondition of each row is sent; the display fields of
        // ConditionExpand stay local.
        val conditionConditions = ArrayList<SceneCondition>()

        for (conditionExpand in AutomationConfigActivity2.getConditionList(activity)) {
            conditionConditions.add(conditionExpand.sceneCondition)
        }

        val actions = ArrayList<SceneTask>()

        for (actionExpand in AutomationConfigActivity2.getActionList(activity)) {
            val sceneTask = actionExpand.sceneTask
            val property = sceneTask.executorProperty
            // If any executor property value is "toggle", the task's executor becomes "toggle".
            // For example, properties {"1": "toggle"} give actionExecutor "toggle", while {"1":
            // true} keep the existing executor. The task is changed in place, so the activity's
            // rows keep the new value.
            if (property != null && property.isNotEmpty()) {
                val values = actionExpand.sceneTask.executorProperty.entries.map { it.value }
                if (values.contains("toggle")) {
                    actionExpand.sceneTask.actionExecutor = "toggle"
                }
            }
            actions.add(actionExpand.sceneTask)
        }

        // These assignments change the activity's own SceneBean, so the in-memory scene holds the
        // edits whether or not modifyScene succeeds.
        AutomationConfigActivity2.getSceneBean(activity).conditions = conditionConditions
        AutomationConfigActivity2.getSceneBean(activity).actions = actions
        // picUrl must already be set by initView or by a picked image; reading it unset throws.
        AutomationConfigActivity2.getSceneBean(activity).background = AutomationConfigActivity2.getPicUrl(activity)
        AutomationConfigActivity2.getSceneBean(activity).name = activity.titleView.text.toString()
        TuyaHomeSdk.newSceneInstance(AutomationConfigActivity2.getSceneBean(activity).id)
            .modifyScene(AutomationConfigActivity2.getSceneBean(activity), SaveResultCallback(this))
    }

    private fun saveTimer(activity: TimingConditionActivity) {
        // The time is joined as hour:minute, so wheel picks of 7 and 5 give "07:05".
        val timerRule = TimerRule.newInstance(activity.loops, activity.hour + ":" + activity.minute, activity.dateStr)
        val sceneCondition = SceneCondition.createTimerCondition(activity.displayText, activity.conditionName,
                "timer", timerRule)
        val conditionExpand = ConditionExpand()
        conditionExpand.name = activity.conditionName
        conditionExpand.content = "定时：" + activity.hour + ":" + activity.minute
        conditionExpand.sceneCondition = sceneCondition
        conditionExpand.entitySubIds = "timer"
        EventBus.getDefault().post(AutomationConditionEvent(conditionExpand))
        ActivityHelper.getInstance()
        // Runs only after the event has been posted, and closes this screen along with the others
        // registered in ActivityHelper.
        ActivityHelper.finishActivities()
    }
}
