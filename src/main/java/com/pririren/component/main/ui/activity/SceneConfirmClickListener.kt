/*
 * Turns each ticked scene into an action and hands the whole set to whoever listens for
 * `AutomationActionEvent`.
 */
package com.pririren.component.main.ui.activity

import android.view.View
import com.pririren.component.main.model.ActionExpand
import com.pririren.component.main.model.AutomationActionEvent
import com.pririren.component.main.utils.ActivityHelper
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneTask
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

internal class SceneConfirmClickListener(private val activity: SceneActionActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val actionExpandList = ArrayList<ActionExpand>()
        // Only rows with `isSelect` set become actions; order follows `selectList`.
        for (sceneBean in activity.selectList) {
            if (sceneBean.isSelect) {
                val sceneTask: SceneTask? = TuyaHomeSdk.getSceneManagerInstance()
                    .createSceneTask(sceneBean.sceneBean)
                val actionExpand = ActionExpand()
                actionExpand.sceneTask = sceneTask
                // Marks the action as triggering a scene, with `entityId` holding that scene's id.
                actionExpand.actionExecutor = "ruleTrigger"
                actionExpand.entityId = sceneBean.sceneBean.id
                actionExpandList.add(actionExpand)
            }
        }
        // Posted even when nothing is ticked, carrying an empty list. The post happens before the
        // `ActivityHelper` calls that follow.
        EventBus.getDefault().post(AutomationActionEvent(actionExpandList))
        ActivityHelper.reset()
        ActivityHelper.finishActivities()
    }
}
