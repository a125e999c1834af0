/*
 * Parses each log page by collecting the timeStr of every entry in the dps array and appending
 * them to the activity's adapter. It then registers a fresh LogLoadCallback holding this response,
 * so the next load-more check uses this page's total.
 */
package com.pririren.component.main.ui.activity

import com.pririren.component.R
import com.tuya.smart.sdk.api.ITuyaDataCallback

import org.json.JSONObject

class LogDataCallback internal constructor(internal val activity: GasAlarmActivity) : ITuyaDataCallback<String> {

    override fun onSuccess(result: String?) {
        val json = result
        val list = mutableListOf<String>()
        val data = JSONObject(json)
        val logs = data.getJSONArray("dps")
        for (i in 0 until logs.length()) {
            val item = logs.get(i) as JSONObject
            list.add(item.optString("timeStr"))
        }
        activity.adapter.addData(list)
        activity.adapter.setOnLoadMoreListener(LogLoadCallback(this, data), activity.findViewById(R.id.recycleView))
    }

    override fun onError(errorCode: String?, errorMessage: String?) {}
}
