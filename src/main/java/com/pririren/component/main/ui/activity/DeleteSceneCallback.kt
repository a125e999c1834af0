/*
 * Finishes the delete flow. On success it posts MessageEvent2(5), the same event a successful save
 * posts, then closes the editing activity, which it reaches through the confirm listener.
 */
package com.pririren.component.main.ui.activity

import com.pririren.component.main.model.MessageEvent2
import android.widget.Toast
import com.tuya.smart.sdk.api.IResultCallback

import org.greenrobot.eventbus.EventBus

/**
 * 删除场景回调
 *
 */
class DeleteSceneCallback(private val confirmListener: DeleteSceneConfirmListener) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        Toast.makeText(confirmListener.clickListener.activity, error ?: code.orEmpty(), Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess() {
        EventBus.getDefault().post(MessageEvent2(5))
        confirmListener.clickListener.activity.finish()
    }
}
