/*
 * Receives the result of an invitation answer: success posts MessageEvent2 with code 14 on the
 * default EventBus, and an error message is shown as a toast on activity.
 */
package com.pririren.component.main.base

import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.utils.ToastUtils2
import com.tuya.smart.sdk.api.IResultCallback
import org.greenrobot.eventbus.EventBus

class InvitationCallback(private val activity: BaseActivity) : IResultCallback {
    override fun onSuccess() {
        EventBus.getDefault().post(MessageEvent2(14))
    }

    override fun onError(code: String?, error: String) {
        ToastUtils2.showToast(activity, error)
    }

}
