/* The functions of a device a scene can set; the chosen value shows on the right. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean

class SceneDeviceTaskAdapter(layoutId: Int, data: MutableList<TaskListBean>) : BaseRecyclerAdapter<TaskListBean, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: TaskListBean, position: Int) {
        holder.setText(R.id.tv_name, item.name ?: "")
    }
}
