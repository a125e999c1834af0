/* The actions of an automation: name and what it does. */
package com.pririren.component.main.adapter

import com.pririren.component.R
import com.pririren.component.main.recycler.BaseRecyclerAdapter
import com.pririren.component.main.recycler.BaseViewHolder2
import com.pririren.component.main.model.ActionExpand
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Fills one ActionExpand row: name and content as text and icon as a picture. A null text is bound
 * as an empty string, so a reused row drops its old text.
 */
class ActionAdapter2(layoutId: Int, data: MutableList<ActionExpand>) : BaseRecyclerAdapter<ActionExpand, BaseViewHolder2>(layoutId, data) {
    override fun convert(holder: BaseViewHolder2, item: ActionExpand, position: Int) {
        holder.setText(R.id.tv_name, item.name ?: "")
        holder.setText(R.id.tv_content, item.content ?: "")
        loadIcon(holder.getView(R.id.iv_icon), item.icon)
    }

    private fun loadIcon(view: ImageView?, url: String?) {
        // Glide is called only when the row has iv_icon and the URL is non-empty. Otherwise the
        // view is left as it is and a reused row keeps its earlier image.
        if (view != null && !url.isNullOrEmpty()) Glide.with(view.context).load(url).into(view)
    }
}
