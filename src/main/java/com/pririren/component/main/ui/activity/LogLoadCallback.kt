/*
 * When the list is scrolled to the end, paging stops once the activity's offset reaches the total
 * from the latest response. Otherwise offset is set to the adapter's current item count and
 * another pageSize page is requested.
 */
package com.pririren.component.main.ui.activity

import com.pririren.component.main.recycler.BaseRecyclerAdapter

import org.json.JSONObject

internal class LogLoadCallback(private val callback: LogDataCallback, private val response: JSONObject) :
    BaseRecyclerAdapter.LoadMoreListener {

    override fun onLoadMore() {
        val activity = callback.activity
        if (activity.offset >= response.optInt("total")) {
            activity.adapter.loadMoreEnd()
        } else {
            activity.offset = activity.adapter.getData().size
            activity.requestLogs(activity.offset, activity.pageSize)
            activity.adapter.loadMoreComplete()
        }
    }
}
