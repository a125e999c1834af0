/*
 * Turns the activity's chosen time, repeat pattern and date into a timer scene condition. It wraps
 * that condition in a ConditionExpand, posts it over EventBus, and then closes every activity
 * registered with ActivityHelper.
 */
package com.pririren.component.main.ui.activity

import android.view.View
import com.pririren.component.main.model.AutomationConditionEvent
import com.pririren.component.main.model.ConditionExpand
import com.pririren.component.main.utils.ActivityHelper
import com.tuya.smart.home.sdk.bean.scene.SceneCondition
import com.tuya.smart.home.sdk.bean.scene.condition.rule.TimerRule
import org.greenrobot.eventbus.EventBus

internal class SaveClickListener(private val activity: TimingConditionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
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
