/* The device actions of a scene. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.model.SceneDevice
import android.widget.ImageView
import com.bumptech.glide.Glide

class SceneItemAdapter(layoutId: Int, data: MutableList<SceneDevice>) : BaseRecyclerAdapter<SceneDevice, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: SceneDevice, position: Int) {
        holder.setText(R.id.tv_name, item.name ?: "")
        holder.setText(R.id.tv_content, item.dp ?: "")
        loadIcon(holder.getView(R.id.iv_icon), item.icon)
    }

    private fun loadIcon(view: ImageView?, url: String?) {
        if (view == null) return
        // Unlike the other adapters, an empty URL clears Glide's request on the view and sets the
        // placeholder. A recycled row then never shows the previous device's icon, and a late load
        // cannot put it back.
        if (!url.isNullOrEmpty()) Glide.with(view.context).load(url).into(view)
        else { Glide.with(view.context).clear(view); view.setImageResource(R.drawable.os_ic_placeholder) }
    }
}
