/*
 * Applies a confirmed channel rename. On success, the new name goes to the label matching dpId "1"
 * or "2", and any other id changes nothing. On error, the server message is toasted, or the text
 * "null" if there is none.
 */
package com.pririren.component.main.ui.activity

import android.widget.TextView
import com.pririren.component.R
import com.pririren.component.main.utils.ToastUtils2
import com.tuya.smart.sdk.api.ITuyaDataCallback

class DpNameUpdateCallback(
    private val activity: TwoToggleActivity,
    private val dpId: String,
    private val newName: String
) : ITuyaDataCallback<String> {
    override fun onSuccess(result: String?) {
        when (dpId) {
            "1" -> activity.findViewById<TextView>(R.id.tv_name_1).text = newName
            "2" -> activity.findViewById<TextView>(R.id.tv_name_2).text = newName
        }
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        ToastUtils2.show(activity, errorMessage.toString())
    }
}
