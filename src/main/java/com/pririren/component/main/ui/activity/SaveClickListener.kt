/*
 * Saves the edited automation. It rebuilds the condition and action lists from the activity's
 * rows, then writes them, the image URL and the title into the activity's SceneBean. That bean is
 * sent to the Tuya SDK under its id, and the outcome goes to SaveResultCallback.
 */
package com.pririren.component.main.ui.activity

import android.view.View

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneCondition
import com.tuya.smart.home.sdk.bean.scene.SceneTask

/**
 * 保存点击监听
 *
 */
class SaveClickListener(val activity: AutomationConfigActivity2) : View.OnClickListener {

    override fun onClick(view: View?) {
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
}
