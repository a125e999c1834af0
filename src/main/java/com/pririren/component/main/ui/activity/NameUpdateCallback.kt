/*
 * Completes a switch rename started by updateDpName. On success it writes the stored newName into
 * whichever label from tv_name_1 to tv_name_6 matches dpId, and on failure it toasts the server's
 * message. Any dpId outside "1" to "6", including null, leaves every label unchanged, and the
 * result string itself is never read.
 */
package com.pririren.component.main.ui.activity

import android.widget.TextView
import com.pririren.component.R
import com.pririren.component.main.utils.ToastUtils2
import com.tuya.smart.sdk.api.ITuyaDataCallback

class NameUpdateCallback(private val activity: PririrenSixPanelActivity, private val dpId: String?, private val newName: String) :
    ITuyaDataCallback<String?> {
    override fun onSuccess(result: String?) {
        when (dpId) {
            "1" -> activity.findViewById<TextView>(R.id.tv_name_1).text = newName
             "2"->activity.findViewById<TextView>(R.id.tv_name_2).text = newName
            "3" ->activity.findViewById<TextView>(R.id.tv_name_3).text = newName
            "4" -> activity.findViewById<TextView>(R.id.tv_name_4).text = newName
            "5" -> activity.findViewById<TextView>(R.id.tv_name_5).text = newName
            "6" -> activity.findViewById<TextView>(R.id.tv_name_6).text = newName
        }
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        ToastUtils2.show(activity, errorMessage.toString())
    }
}
