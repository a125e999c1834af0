/*
 * Result callback for role updates from FamilyMemberActivity.updateRole: success posts
 * MessageEvent2(8) on the default EventBus, and failure shows the error text as a toast over that
 * activity.
 */
package com.pririren.component.main.ui.activity

import com.pririren.component.main.model.MessageEvent2
import com.pririren.component.main.utils.ToastUtils2
import com.tuya.smart.sdk.api.IResultCallback

import org.greenrobot.eventbus.EventBus

class MemberUpdateCallback(private val activity: FamilyMemberActivity) : IResultCallback {
    override fun onSuccess() {
        EventBus.getDefault().post(MessageEvent2(8))
    }

    override fun onError(code: String?, error: String) {
        ToastUtils2.show(activity, error)
    }

}
