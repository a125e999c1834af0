/*
 * Ends a save. Success posts MessageEvent2(5), the same event a delete posts, and closes the
 * editor. An error leaves the screen open and shows the SDK's message in a toast.
 */
package com.pririren.component.main.ui.activity

import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.utils.ToastUtils2
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback

import org.greenrobot.eventbus.EventBus

/**
 * 保存自动化结果回调
 *
 */
class SaveResultCallback(private val clickListener: SaveClickListener) : ITuyaResultCallback<SceneBean> {
    override fun onSuccess(result: SceneBean?) {
        EventBus.getDefault().post(MessageEvent2(5))
        clickListener.activity.finish()
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        ToastUtils2.show(clickListener.activity, errorMessage.toString())
    }

}
